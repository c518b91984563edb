/*
 * Concrete binding for fragment_occ_winner. viewIdMap gives each view id a slot in the array that
 * mapBindings fills, with slot 0 as the root ConstraintLayout. The constructor hands eight of
 * those slots to the base class as typed fields. The layout binds no expressions, so
 * executeBindings only clears the dirty bits, and invalidateAll just sets the full-rebind bit 0x2
 * and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class OccWinnerBinding extends BaseOccWinnerBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1 (imageView7) is filled by mapBindings but is not passed to the base class, so it gets
    // no field.
    viewIdMap.put(R.id.imageView7, 1);
    viewIdMap.put(R.id.tvOccWinnerUsername, 2);
    viewIdMap.put(R.id.llOccWinnerTickerRoot, 3);
    viewIdMap.put(R.id.ivOccWinnerMultiplier, 4);
    viewIdMap.put(R.id.tvOccWinnerTotalPrize, 5);
    viewIdMap.put(R.id.tvOccWinnerClaimInfo, 6);
    viewIdMap.put(R.id.btnOccWinnerClaim, 7);
    viewIdMap.put(R.id.btnOccWinnerShare, 8);
    viewIdMap.put(R.id.ltOccWinnerAnimation, 9);
  }

  public long mDirtyFlags = -1L;

  public OccWinnerBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0 plus the nine ids in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  // The views are mapped once and then handed to the base class.
  private OccWinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order. For example, slot 7
    // (btnOccWinnerClaim) becomes claimButton and slot 2 (tvOccWinnerUsername) becomes
    // usernameText.
    super(bindingComponent, root
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[8]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (LottieAnimationView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void onUpdate() {
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // The layout declares no variables.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
