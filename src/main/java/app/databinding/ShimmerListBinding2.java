/*
 * Switches the themes screen between a shimmer placeholder and the real list according to the view
 * model's isLoading LiveData. setViewModel() or a change to isLoading sets a stored dirty bit and
 * requests a rebind; executeBindings() takes the bits under the lock, re-registers the observer
 * and writes both visibilities, so each write leaves exactly one of the two views visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.themes.viewmodel.ThemesViewModel;

/**
 * Binds the themes shimmer layout to a ThemesViewModel. Stored bits of mDirtyFlags: 0x1 isLoading
 * changed, 0x2 view model replaced, 0x4 first pass; mask 7 covers all three. Bits 0x8 to 0x40 are
 * only set on the local copy in executeBindings().
 */
public final class ShimmerListBinding2 extends databinding.FragmentBrowlserThemesBinding {

  /**
   * Views with no binding expression map to slots 3 to 27; the 28 slots requested in the
   * constructor cover that range, with slots 0 to 2 holding the root, shimmer and list.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.constraintLayoutShimmer1, 3);
    sViewsWithIds.put(R.id.shmDummy1, 4);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer1, 5);
    sViewsWithIds.put(R.id.constraintLayoutShimmer2, 6);
    sViewsWithIds.put(R.id.shmDummy2, 7);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer2, 8);
    sViewsWithIds.put(R.id.constraintLayoutShimmer3, 9);
    sViewsWithIds.put(R.id.shmDummy3, 10);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer3, 11);
    sViewsWithIds.put(R.id.constraintLayoutShimmer4, 12);
    sViewsWithIds.put(R.id.shmDummy4, 13);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer4, 14);
    sViewsWithIds.put(R.id.constraintLayoutShimmer5, 15);
    sViewsWithIds.put(R.id.shmDummy5, 16);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer5, 17);
    sViewsWithIds.put(R.id.constraintLayoutShimmer6, 18);
    sViewsWithIds.put(R.id.shmDummy6, 19);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer6, 20);
    sViewsWithIds.put(R.id.constraintLayoutShimmer7, 21);
    sViewsWithIds.put(R.id.shmDummy7, 22);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer7, 23);
    sViewsWithIds.put(R.id.constraintLayoutShimmer8, 24);
    sViewsWithIds.put(R.id.shmDummy8, 25);
    sViewsWithIds.put(R.id.ivBTHeaderArrowShimmer8, 26);
    sViewsWithIds.put(R.id.ltThemeAnim, 27);
  }

  public ShimmerListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  private ShimmerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 27 is the Lottie animation, 2 the list and 1 the shimmer container, passed in the order
    // the superclass constructor takes them; the setTag(null) calls that follow clear the markers
    // mapBindings() used to find these views.
    super(bindingComponent, root, (LottieAnimationView) bindings[27], (RecyclerView) bindings[2],
        (ShimmerFrameLayout) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    itemList.setTag(null);
    shimmerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 4 marks the first pass, so executeBindings() applies both visibilities once even before a view model is
      // set.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ThemesViewModel viewModel = this.mViewModel;
    long isLoadingFlags = dirtyFlags & 7L;
    int listVisibility = 0;
    int shimmerVisibility;
    if (isLoadingFlags != 0L) {
      LiveData<Boolean> isLoadingData = viewModel != null ? viewModel.isLoading : null;
      // Slot 0 must match case 0 in onFieldChange(); a null here drops the observer of any earlier
      // view model.
      updateLiveDataRegistration(0, isLoadingData);
      // safeUnbox turns a missing view model or a null value into false, so the list shows and the
      // shimmer hides until loading is reported.
      boolean isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
      if (isLoadingFlags != 0L) {
        if (isLoading) {
          dirtyFlags |= 0x10L | 0x40L;
        } else {
          dirtyFlags |= 0x8L | 0x20L;
        }
      }
      // The list is hidden and the shimmer shown while loading
      listVisibility = isLoading ? View.GONE : View.VISIBLE;
      shimmerVisibility = isLoading ? View.VISIBLE : View.GONE;
    } else {
      shimmerVisibility = 0;
    }
    // The zero defaults above equal View.VISIBLE but are never written, since this same mask gates
    // both setVisibility calls.
    if ((dirtyFlags & 7L) != 0L) {
      this.itemList.setVisibility(listVisibility);
      this.shimmerLayout.setVisibility(shimmerVisibility);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Resetting to 4 alone is enough to rewrite both visibilities, because bit 4 lies inside
      // mask 7.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Rejecting every id leaves setViewModel() as the only way to attach a ThemesViewModel.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one executeBindings() registers; any other slot returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
    // Only fieldId 0, the id LiveData changes arrive with, marks isLoading dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(ThemesViewModel viewModel) {
    // The new model is stored before bit 0x2 is set, so the requested pass reads it and moves the
    // slot 0 observer from the old model's isLoading to the new one.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }
}
