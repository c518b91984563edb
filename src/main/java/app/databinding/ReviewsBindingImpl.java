/*
 * Binds the reviews layout to a ReviewsViewModel. It sets the title text, shows one of four panels
 * according to the view model's loadState LiveData, loads the owl image from AppSettings.session,
 * and wires two buttons that both call onActionClicked. Three sources set bits in mDirtyFlags
 * under the object lock: the constructor and invalidateAll set bit 2, setViewModel sets bit 1, and
 * a loadState change reaching onFieldChange sets bit 0. executeBindings then takes and clears
 * those bits in one locked step and updates only the views they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.fennotor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.SettingsMapper;
import app.callback.ClickHandler;
import app.model.NftThemeOwl;
import app.network.LoadState;
import app.reviews.ReviewsViewModel;
import app.settings.AppSettings;

public final class ReviewsBindingImpl extends ReviewsBinding implements ClickHandler.ActionHandler  {
    /**
     * Puts the views found by id into slots 9 to 17 of the mapBindings array; the base-class
     * rating bar, total text, pager and tab bar come from slots 12 to 15.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.linearLayout, 9);
        VIEW_IDS.put(R.id.textView5, 10);
        VIEW_IDS.put(R.id.textView6, 11);
        VIEW_IDS.put(R.id.rbTPReviewsRating, 12);
        VIEW_IDS.put(R.id.tvTPReviewsTotal, 13);
        VIEW_IDS.put(R.id.vpTPReviewsCommentPager, 14);
        VIEW_IDS.put(R.id.into_tab_layout, 15);
        VIEW_IDS.put(R.id.textView6sh, 16);
        VIEW_IDS.put(R.id.tvTPReviewsTotalsh, 17);
    }
    /**
     * mboundView4 and mboundView6 are the two buttons that receive mCallback1 and mCallback2 on
     * the initial pass.
     */
    public final MaterialButton mboundView4;
    public final MaterialButton mboundView6;
    /**
     * mboundView7 shows on DONE, mboundView3 on ERROR and mboundView5 on NO_CONNECTION, while
     * shimmerLayout shows on LOADING.
     */
    public final LinearLayout mboundView7;
    /**
     * Receives viewModel.getTitle() whenever bit 1 or bit 2 is set.
     */
    public final TextView mboundView2;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView5;
    /**
     * Click sources 2 and 1; each reports its id to _internalCallbackOnClick.
     */
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback1;
    // bit 0: load state changed, bit 1: view model set, bit 2: initial binding
    public long mDirtyFlags = -1;
    public ReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }
    private ReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[15], (ImageView) bindings[1], (RatingBar) bindings[12], (ShimmerFrameLayout) bindings[8], (TextView) bindings[13], (ViewPager2) bindings[14]);
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        TextView textView5 = (TextView) bindings[10];
        TextView textView6 = (TextView) bindings[11];
        MaterialDivider textView6sh = (MaterialDivider) bindings[16];
        MaterialDivider tvTPReviewsTotalsh = (MaterialDivider) bindings[17];
        // Clearing these tags drops the markers that mapBindings used to find the bound views; the
        // root is then tagged with this binding for DataBindingUtil.getBinding.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both callbacks exist before the first pass, and that pass attaches them to the buttons.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        synchronized(this) {
            // Bit 2 alone makes the first pass update every view, because each section of
            // executeBindings tests a mask that includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under one lock means a flag set while this pass runs is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Read once into a local, so the whole pass works with a single view model.
        ReviewsViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        LoadState viewModelLoadStateValue = null;
        String owlImageUrl;
        // The owl image is resolved only on the initial pass; a later change to
        // AppSettings.session is not reapplied. A null owl passes a null URL to loadImage.
        if ((dirtyFlags & 0x4L) != 0) {
            AppSettings settings = AppSettings.INSTANCE;
            NftThemeOwl currentOwl = AppSettings.session;
            if (currentOwl != null) {
                owlImageUrl = currentOwl.nftImageUrl;
            } else {
                owlImageUrl = null;
            }
        } else {
            owlImageUrl = null;
        }
        // Non-zero when any of the three bits is set; all load-state work depends on it.
        long viewModelFlags = dirtyFlags & 0x7L;
        int noConnectionVisibility;
        int doneVisibility;
        int errorVisibility;
        int loadingVisibility;
        if (viewModelFlags != 0) {
            // The title is re-read only when bit 1 or bit 2 is set, so a load-state change alone
            // leaves mboundView2 unchanged; with no view model the title is null.
            viewModelTitle = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getTitle() : null;
            LiveData viewModelLoadState;
            if (viewModel != null) {
                viewModelLoadState = viewModel.loadState;
            } else {
                viewModelLoadState = null;
            }
            // Registered again on every pass, so a swapped view model moves the observer to its
            // own LiveData. Id 0 must match case 0 in onFieldChange().
            updateLiveDataRegistration(0, viewModelLoadState);
            // The value is read at bind time; a null LiveData or a null value matches none of the
            // states below.
            if (viewModelLoadState != null) {
                viewModelLoadStateValue = (LoadState) viewModelLoadState.getValue();
            }
            // Example: LOADING makes only isLoading true, which gives shimmerLayout VISIBLE and
            // the other three panels GONE; a null value leaves all four GONE.
            boolean isError = viewModelLoadStateValue == LoadState.ERROR;
            boolean isNoConnection = viewModelLoadStateValue == LoadState.NO_CONNECTION;
            boolean isDone = viewModelLoadStateValue == LoadState.DONE;
            boolean isLoading = viewModelLoadStateValue == LoadState.LOADING;
            if (viewModelFlags != 0) {
                dirtyFlags |= isError ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isNoConnection ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isDone ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isLoading ? 0x40L : 0x20L;
            }
            noConnectionVisibility = isNoConnection ? View.VISIBLE : View.GONE;
            doneVisibility = isDone ? View.VISIBLE : View.GONE;
            errorVisibility = isError ? View.VISIBLE : View.GONE;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        } else {
            // These zeros never reach a view, because the visibility block below uses the same 0x7
            // test.
            loadingVisibility = 0;
            noConnectionVisibility = 0;
            doneVisibility = 0;
            errorVisibility = 0;
        }
        // Runs only on the constructor's pass and after invalidateAll; a later setViewModel does
        // not reload the image or reattach the listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            SettingsMapper.loadImage(this.imageView, owlImageUrl);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        // At most one of the four panels is VISIBLE, because a LoadState value equals at most one
        // constant.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setVisibility(errorVisibility);
            this.mboundView5.setVisibility(noConnectionVisibility);
            this.mboundView7.setVisibility(doneVisibility);
            this.shimmerLayout.setVisibility(loadingVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with bit 2 loses nothing, because bit 2 alone drives every
            // section of executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the view model must be passed through setViewModel.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean success = false;
        // Only slot 0, the loadState LiveData, is registered; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                {
                    success = onChangeViewModelLoadState(((LiveData<LoadState>) object), fieldId);
                    break;
                }
        }
        return success;
    }
    private boolean onChangeViewModelLoadState(LiveData<LoadState> ViewModelLoadState, int fieldId) {
        // Only fieldId 0 sets bit 0; a true result makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ReviewsViewModel ViewModel) {
        // The model is stored before bit 1 is set, so the pass this call schedules reads the new
        // model. Example: a model in the DONE state sets mboundView2 to its title, registers its
        // loadState and shows only mboundView7.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both source ids call onActionClicked on the view model current at click time; if none is
        // set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                ReviewsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                ReviewsViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1;
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onActionClicked();
                }
                break;
            }
        }
    }
}
