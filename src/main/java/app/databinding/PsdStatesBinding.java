/*
 * Concrete binding for a layout with loading, done and error panels under a root ScrollView.
 * viewIdMap gives each id its slot in the array from mapBindings, and the constructor passes those
 * slots to the base class in its parameter order. No expression is bound: setViewModel keeps
 * nothing, so executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.handlers.ConnectWalletViewModel;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class PsdStatesBinding extends BasePsdStatesBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.llStateLoading, 1);
    viewIdMap.put(R.id.llStateDone, 2);
    viewIdMap.put(R.id.btnPSDDoneDone, 3);
    viewIdMap.put(R.id.llStateError, 4);
    viewIdMap.put(R.id.btnPSDErrorDone, 5);
  }

  public long mDirtyFlags = -1L;

  public PsdStatesBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root ScrollView at 0 plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  // The views are mapped once and then handed to the base class.
  private PsdStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (btnPSDDoneDone) becomes primaryButton and slot 5 (btnPSDErrorDone) becomes
    // secondaryButton. Slots 2, 4 and 1 then fill the three panel fields in the base constructor's
    // order.
    super(bindingComponent, root
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[5]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        );
    ((ScrollView) bindings[0]).setTag(null);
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
  public final void setViewModel(ConnectWalletViewModel viewModel) {
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
