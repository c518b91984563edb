/*
 * Keeps the browser toolbar views in step with a BrowserViewModel by observing five LiveData
 * fields (security flag, tab count, load progress, theme and page state) and reading the view
 * model's search action listener. A change to an observed field, or a new view model, sets a
 * stored dirty bit and requests a rebind. executeBindings() then swaps the bits for zero under the
 * lock, re-reads only the fields whose masks match, and writes the affected views. Clicks come
 * back through ClickHandler instances to _internalCallbackOnClick(), which writes into the same
 * view model, so the resulting LiveData changes return along the same path.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.SettingsMapper;
import app.callback.ClickHandler;
import app.model.NftThemeOwl;
import browser.viewmodel.BrowserViewModel;
import browser.viewmodel.LoadState;
import browser.viewmodel.SearchActionListener;

/**
 * Binds the browser toolbar layout to a BrowserViewModel. Stored bits of mDirtyFlags: 0x1
 * isSecure, 0x2 tabCount, 0x4 progress, 0x8 navigationState, 0x10 pageState, 0x20 view model
 * replaced, 0x40 first pass. Higher bits are only ever set on the local copy inside executeBindings() and are
 * never stored.
 */
public final class BrowserToolbarBinding extends MainBinding implements ClickHandler.ActionHandler {

  /**
   * Maps layout ids of views with no binding expression to their slot in the array built by
   * mapBindings(); slots 0 to 11 hold the views the constructor reads directly.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 with all bits set, until the constructor narrows it to the first-pass bit; every
   * read and write happens under the binding's own lock.
   */
  public long mDirtyFlags = -1L;

  public final View addressBarView;

  // The views this binding writes, under its own names; MainBinding holds the same views under the
  // names the browser screen uses (urlInput is etUrlInput, itemList the suggestions).
  public final EditText etUrlInput;

  public final ImageView ivStopLoading;

  public final ImageView btnSecureInfo;

  public final ImageView btnOpenTab;

  public final ImageView ivClearInput;

  public final ShapeableImageView ivThemeImage;

  public final ProgressBar pbPageProgress;

  public final TextView tvTabCount;

  public final ConstraintLayout findInPageRoot;

  /**
   * Each ClickHandler carries the id given in the constructor and reports clicks with it to
   * _internalCallbackOnClick().
   */
  public final ClickHandler clearInputListener;

  public final ClickHandler tickerListener;

  public final ClickHandler stopLoadingListener;

  public final ClickHandler occBannerListener;

  public final ClickHandler regToWinListener;

  static {
    sViewsWithIds.put(R.id.llFennotorTapBarRoot, 12);
    sViewsWithIds.put(R.id.rlAddressBar, 13);
    sViewsWithIds.put(R.id.rlAddressInputRoot, 14);
    sViewsWithIds.put(R.id.llLeftIconsRoot, 15);
    sViewsWithIds.put(R.id.llRightIconsRoot, 16);
    sViewsWithIds.put(R.id.llRightOwlCancelRoot, 17);
    sViewsWithIds.put(R.id.ivFennotorOptions, 18);
    sViewsWithIds.put(R.id.lineTop, 19);
    sViewsWithIds.put(R.id.clWelvirelRoot, 20);
    sViewsWithIds.put(R.id.tvOccBannerRegToWin, 21);
    sViewsWithIds.put(R.id.llTickerViewRoot, 22);
    sViewsWithIds.put(R.id.ivOccBannerMultiplier, 23);
    sViewsWithIds.put(R.id.ivOccBannerClose, 24);
    sViewsWithIds.put(R.id.clFindInPageRoot, 25);
    sViewsWithIds.put(R.id.etFindInPageInput, 26);
    sViewsWithIds.put(R.id.tvFindInPageCounter, 27);
    sViewsWithIds.put(R.id.ivFindInPageClose, 28);
    sViewsWithIds.put(R.id.ivFindInPageDown, 29);
    sViewsWithIds.put(R.id.ivFindInPageUp, 30);
    sViewsWithIds.put(R.id.vFindInPageSeparator, 31);
    sViewsWithIds.put(R.id.tvSpecialKeyword, 32);
    sViewsWithIds.put(R.id.srlPullToRefresh, 33);
    sViewsWithIds.put(R.id.wvFennotor, 34);
    sViewsWithIds.put(R.id.rvSearchSuggestions, 35);
    sViewsWithIds.put(R.id.gesGoBack, 36);
    sViewsWithIds.put(R.id.gesGoForward, 37);
    sViewsWithIds.put(R.id.llOccBannerRegToWinRoot, 38);
  }

  public BrowserToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // 39 slots cover indexes 0 through 38, the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
  }

  private BrowserToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts are positional and must follow the order of MainBinding's constructor
    // parameters; a slot holding a different view type fails with a ClassCastException here.
    super(bindingComponent, root,
        (ConstraintLayout) bindings[25],
        (LinearLayout) bindings[20],
        (DrawerLayout) bindings[0],
        (EditText) bindings[3],
        (EditText) bindings[26],
        (LinearLayout) bindings[36],
        (LinearLayout) bindings[37],
        (ImageView) bindings[18],
        (ImageView) bindings[5],
        (ImageView) bindings[28],
        (ImageView) bindings[29],
        (ImageView) bindings[30],
        (ImageView) bindings[24],
        (ImageView) bindings[23],
        (ImageView) bindings[2],
        (ImageView) bindings[1],
        (ImageView) bindings[4],
        (ShapeableImageView) bindings[7],
        (LinearLayout) bindings[38],
        (LinearLayout) bindings[22],
        (LottieAnimationView) bindings[11],
        (ProgressBar) bindings[6],
        (RecyclerView) bindings[35],
        (SwipeRefreshLayout) bindings[33],
        (TextView) bindings[9],
        (TextView) bindings[27],
        (TextView) bindings[21],
        (WebView) bindings[34]);
    etUrlInput = (EditText) bindings[3];
    ivStopLoading = (ImageView) bindings[1];
    btnSecureInfo = (ImageView) bindings[2];
    btnOpenTab = (ImageView) bindings[4];
    ivClearInput = (ImageView) bindings[5];
    ivThemeImage = (ShapeableImageView) bindings[7];
    pbPageProgress = (ProgressBar) bindings[6];
    tvTabCount = (TextView) bindings[9];
    // sidePanel is the banner's register part; the bar that hides on scroll is llFennotorTapBarRoot.
    tapBarRoot = (LinearLayout) bindings[12];
    // Clearing the tags removes the markers mapBindings() used to find these views, while the root
    // gets the binding itself under R.id.dataBinding so a lookup from the root returns this
    // object.
    drawerLayout.setTag(null);
    etUrlInput.setTag(null);
    ivClearInput.setTag(null);
    btnSecureInfo.setTag(null);
    btnOpenTab.setTag(null);
    ivStopLoading.setTag(null);
    ivThemeImage.setTag(null);
    loadingAnimation.setTag(null);
    addressBarView = (View) bindings[10];
    addressBarView.setTag(null);
    findInPageRoot = (ConstraintLayout) bindings[8];
    findInPageRoot.setTag(null);
    pbPageProgress.setTag(null);
    tvTabCount.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Each number is the sourceId handed back to _internalCallbackOnClick, so ids 1 to 3 must keep matching
    // the cases there.
    clearInputListener = new ClickHandler(this, 2);
    tickerListener = new ClickHandler(this, 5);
    stopLoadingListener = new ClickHandler(this, 1);
    occBannerListener = new ClickHandler(this, 4);
    regToWinListener = new ClickHandler(this, 3);
    // Setting the first-pass bit and then requesting a rebind makes the first executeBindings()
    // attach the click listeners and write every view, even if no view model is set yet.
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // The view model is read once, so every case works on the same instance; with no view model
    // set, each case does nothing.
    BrowserViewModel viewModel = mViewModel;
    switch (sourceId) {
      // Stops the page, moves to UnFocusNLoaded and sets progress to 100, which makes executeBindings() hide the
      // progress bar.
      case 1: {
        if (viewModel != null) {
          viewModel.getFennotor().stopLoading();
          viewModel.pageState.setValue(LoadState.UnFocusNLoaded);
          viewModel.progress.setValue(100);
        }
        break;
      }
      // Routed from clearInputListener, which the first pass attaches to ivClearInput; an empty
      // string clears the search input.
      case 2: {
        if (viewModel != null) {
          viewModel.searchInput.setValue("");
        }
        break;
      }
      // Id 3 comes from regToWinListener, which the first pass attaches to findInPageRoot, so a
      // tap there sets openingNewTab to true.
      case 3: {
        if (viewModel != null) {
          viewModel.openingNewTab.setValue(Boolean.TRUE);
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets a
    // fresh bit and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BrowserViewModel viewModel = mViewModel;
    Boolean isSecure;
    String tabCountText;
    int progress;
    int progressVisibility;
    String lottieUrl;
    String thumbnailImage;
    SearchActionListener searchActionListener;
    LoadState pageState;
    boolean isFocusNFilled;
    boolean isInitial;
    boolean isUnFocusNLoading;
    int clearInputVisibility;
    int stopLoadingVisibility;
    // 0x7f covers all seven stored bits; each block below tests its own field bit together with
    // 0x60, so a new view model or the first pass re-reads every field.
    if ((dirtyFlags & 0x7fL) != 0L) {
      if ((dirtyFlags & 0x61L) != 0L) {
        LiveData<Boolean> isSecureData = viewModel != null ? viewModel.isSecure : null;
        // Slot 0 must match case 0 in onFieldChange(); passing null when there is no view model
        // drops the previous observer, so an old view model's LiveData stops dirtying this
        // binding.
        updateLiveDataRegistration(0, isSecureData);
        isSecure = isSecureData != null ? isSecureData.getValue() : null;
      } else {
        isSecure = null;
      }
      if ((dirtyFlags & 0x62L) != 0L) {
        LiveData<Integer> tabCountData = viewModel != null ? viewModel.tabCount : null;
        updateLiveDataRegistration(1, tabCountData);
        Integer tabCount = tabCountData != null ? tabCountData.getValue() : null;
        // A missing count shows as "0"; a count of 3 becomes the text "3".
        tabCountText = String.valueOf(tabCount == null ? 0 : tabCount.intValue());
      } else {
        tabCountText = null;
      }
      long progressFlags = dirtyFlags & 0x64L;
      if (progressFlags != 0L) {
        LiveData<Integer> progressData = viewModel != null ? viewModel.progress : null;
        updateLiveDataRegistration(2, progressData);
        Integer progressValue = progressData != null ? progressData.getValue() : null;
        // A null progress becomes 0, and any value other than exactly 100 keeps the bar visible:
        // 45 shows the bar at 45, 100 hides it, and the 0 from a missing value leaves it visible.
        progress = progressValue == null ? 0 : progressValue;
        boolean inProgress = progress != 100;
        if (progressFlags != 0L) {
          dirtyFlags |= inProgress ? 0x4000L : 0x2000L;
        }
        progressVisibility = inProgress ? View.VISIBLE : View.GONE;
      } else {
        progress = 0;
        progressVisibility = 0;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        LiveData<NftThemeOwl> navigationStateData = viewModel != null ? viewModel.navigationState : null;
        updateLiveDataRegistration(3, navigationStateData);
        NftThemeOwl navigationState = navigationStateData != null ? navigationStateData.getValue() : null;
        // With no theme, both strings stay null; the null thumbnail is still passed to
        // SettingsMapper.loadImage, while a null lottieUrl leaves the current animation untouched.
        if (navigationState != null) {
          lottieUrl = navigationState.lottieUrl;
          thumbnailImage = navigationState.thumbnailImage;
        } else {
          thumbnailImage = null;
          lottieUrl = null;
        }
      } else {
        thumbnailImage = null;
        lottieUrl = null;
      }
      // searchActionListener is a plain field rather than LiveData, so it is re-read only when the
      // view model is replaced or on the first pass.
      if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
        searchActionListener = viewModel.searchActionListener;
      } else {
        searchActionListener = null;
      }
      long pageStateFlags = dirtyFlags & 0x70L;
      if (pageStateFlags != 0L) {
        LiveData<LoadState> pageStateData = viewModel != null ? viewModel.pageState : null;
        updateLiveDataRegistration(4, pageStateData);
        pageState = pageStateData != null ? pageStateData.getValue() : null;
        // Each flag is an identity comparison against a LoadState constant, so a null pageState
        // makes all three false and hides both the clear and stop icons.
        isFocusNFilled = pageState == LoadState.FocusNFilled;
        isInitial = pageState == LoadState.Initial;
        isUnFocusNLoading = pageState == LoadState.UnFocusNLoading;
        if (pageStateFlags != 0L) {
          dirtyFlags |= isFocusNFilled ? 0x40000L : 0x20000L;
        }
        if ((dirtyFlags & 0x70L) != 0L) {
          // 0x200000 is set for every state other than Initial and gates the FocusNEmpty test that
          // feeds the open-tab icon.
          dirtyFlags |= isInitial ? 0x400000L : 0x200000L;
        }
        if ((dirtyFlags & 0x70L) != 0L) {
          // Setting 0x80 for any state other than UnFocusNLoading lets the padlock check below
          // test for UnFocusNLoaded.
          if (isUnFocusNLoading) {
            dirtyFlags |= 0x100L | 0x100000L;
          } else {
            dirtyFlags |= 0x80L | 0x80000L;
          }
        }
        clearInputVisibility = isFocusNFilled ? View.VISIBLE : View.GONE;
        stopLoadingVisibility = isUnFocusNLoading ? View.VISIBLE : View.GONE;
      } else {
        pageState = null;
        isFocusNFilled = false;
        isInitial = false;
        isUnFocusNLoading = false;
        clearInputVisibility = 0;
        stopLoadingVisibility = 0;
      }
    } else {
      pageState = null;
      isFocusNFilled = false;
      isInitial = false;
      isSecure = null;
      thumbnailImage = null;
      lottieUrl = null;
      progress = 0;
      tabCountText = null;
      progressVisibility = 0;
      isUnFocusNLoading = false;
      clearInputVisibility = 0;
      searchActionListener = null;
      stopLoadingVisibility = 0;
    }
    // The padlock shows while a page is loading or loaded
    boolean loadingOrLoaded = (dirtyFlags & 0x80L) != 0L && pageState == LoadState.UnFocusNLoaded;
    boolean initialOrEmpty = (dirtyFlags & 0x200000L) != 0L && pageState == LoadState.FocusNEmpty;
    long padlockFlags = dirtyFlags & 0x70L;
    int padlockVisibility;
    // Worked states: UnFocusNLoading sets loadingOrLoaded directly, UnFocusNLoaded reaches it
    // through 0x80, and FocusNFilled or a null state leave the padlock GONE.
    if (padlockFlags != 0L) {
      if (isUnFocusNLoading) {
        loadingOrLoaded = true;
      }
      if (isInitial) {
        initialOrEmpty = true;
      }
      if (padlockFlags != 0L) {
        dirtyFlags |= loadingOrLoaded ? 0x10000L : 0x8000L;
      }
      if ((dirtyFlags & 0x70L) != 0L) {
        dirtyFlags |= initialOrEmpty ? 0x400L : 0x200L;
      }
      padlockVisibility = loadingOrLoaded ? View.VISIBLE : View.GONE;
    } else {
      initialOrEmpty = false;
      padlockVisibility = 0;
    }
    long openTabFlags = dirtyFlags & 0x70L;
    int openTabVisibility;
    // The open-tab icon shows for FocusNFilled, Initial and FocusNEmpty and is GONE in both
    // UnFocus states, so it is never visible together with the padlock.
    if (openTabFlags != 0L) {
      boolean showOpenTab = isFocusNFilled;
      if (initialOrEmpty) {
        showOpenTab = true;
      }
      if (openTabFlags != 0L) {
        dirtyFlags |= showOpenTab ? 0x1000L : 0x800L;
      }
      openTabVisibility = showOpenTab ? View.VISIBLE : View.GONE;
    } else {
      openTabVisibility = 0;
    }
    // With no view model the listener is null, which removes any editor-action listener left by an
    // earlier view model.
    if ((dirtyFlags & 0x60L) != 0L) {
      TextView editText = this.etUrlInput;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "editText");
      if (searchActionListener != null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActionListener, "editorActionListener");
      }
      editText.setOnEditorActionListener(searchActionListener);
    }
    // Listeners are attached only on the first pass or after invalidateAll(), the only paths that
    // set 0x40; the ClickHandler objects themselves are created once and reused.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.ivClearInput.setOnClickListener(this.clearInputListener);
      this.ivStopLoading.setOnClickListener(this.stopLoadingListener);
      this.loadingAnimation.setOnClickListener(this.tickerListener);
      this.addressBarView.setOnClickListener(this.occBannerListener);
      this.findInPageRoot.setOnClickListener(this.regToWinListener);
    }
    // The zero visibilities from the skipped branches are never written, because this same 0x70
    // mask gates both the computation and the writes.
    if ((dirtyFlags & 0x70L) != 0L) {
      this.ivClearInput.setVisibility(clearInputVisibility);
      this.btnSecureInfo.setVisibility(padlockVisibility);
      this.btnOpenTab.setVisibility(openTabVisibility);
      this.ivStopLoading.setVisibility(stopLoadingVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      ImageView imageView = this.btnSecureInfo;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
      Resources resources;
      int colorRes;
      // A null isSecure is treated like false and shows the unlocked padlock tinted red; only true
      // gives the closed padlock tinted br_2.
      if (isSecure != null && isSecure) {
        imageView.setImageResource(R.drawable.ic_padlock);
        resources = imageView.getResources();
        colorRes = R.color.br_2;
      } else {
        imageView.setImageResource(R.drawable.ic_unlocked_padlock);
        resources = imageView.getResources();
        colorRes = R.color.red;
      }
      imageView.setColorFilter(resources.getColor(colorRes, null));
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      SettingsMapper.loadImage(this.ivThemeImage, thumbnailImage);
      LottieAnimationView lottieView = this.loadingAnimation;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lottieView, "lottieView");
      if (lottieUrl != null) {
        lottieView.setAnimationFromUrl(lottieUrl);
      }
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      this.pbPageProgress.setProgress(progress);
      this.pbPageProgress.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      // TextViewBindingAdapter.setText skips the write when the new text matches the current text,
      // so repeated passes with an unchanged count do not reset the view.
      TextViewBindingAdapter.setText(this.tvTabCount, tabCountText);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration() in executeBindings();
    // returning true makes the framework schedule a rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsSecure((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelTabCount((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelNavigationState((LiveData<NftThemeOwl>) object, fieldId);
      case 4 :
        return onChangeViewModelPageState((LiveData<LoadState>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsSecure(LiveData<Boolean> viewModelIsSecure, int fieldId) {
    // LiveData changes arrive with fieldId 0; any other id is ignored without dirtying the
    // binding.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTabCount(LiveData<Integer> viewModelTabCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelProgress(LiveData<Integer> viewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelNavigationState(LiveData<NftThemeOwl> viewModelNavigationState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * The single bit 0x10 feeds all four icon visibilities, so one page-state change can flip the
   * clear, padlock, open-tab and stop icons in the same pass.
   */
  private boolean onChangeViewModelPageState(LiveData<LoadState> viewModelPageState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized (this) {
          // Replaces rather than ORs the flags: 0x40 alone is enough because it falls inside every
          // mask in executeBindings(), so every view is rewritten and the listeners are
          // reattached.
          mDirtyFlags = 0x40L;
      }
      requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // No variable id is accepted, so the view model can only be supplied through setViewModel().
      return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any stored bit, whether from a field change, a new view model or the first pass, counts as
      // pending work.
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void setViewModel(BrowserViewModel viewModel) {
    // The field is written before 0x20 is set and before the rebind is requested, so the pass this
    // call triggers reads the new model and moves all five registrations to it.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }
}
