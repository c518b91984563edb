/*
 * Concrete binding for an SMS code screen: a root ScrollView, six input EditTexts and two
 * MaterialButtons, located through viewIdMap and handed to LoginSmsBindingBase. The layout binds
 * no expressions. setViewModel discards its argument, and executeBindings only clears the dirty
 * bits that the constructor and invalidateAll set to 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.syrador.SyraDorViewModel;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class SmsVerificationBinding extends LoginSmsBindingBase {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Inputs 1 to 6 take slots 1 to 6, so each slot number matches the input's number. The verify
    // button is slot 7 and the send-again button is slot 8.
    viewIdMap.put(R.id.etSmsVerificationInput1, 1);
    viewIdMap.put(R.id.etSmsVerificationInput2, 2);
    viewIdMap.put(R.id.etSmsVerificationInput3, 3);
    viewIdMap.put(R.id.etSmsVerificationInput4, 4);
    viewIdMap.put(R.id.etSmsVerificationInput5, 5);
    viewIdMap.put(R.id.etSmsVerificationInput6, 6);
    viewIdMap.put(R.id.btnSmsVerify, 7);
    viewIdMap.put(R.id.btnSmsVerificationSendAgain, 8);
  }

  public long mDirtyFlags = -1L;

  public SmsVerificationBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root ScrollView at 0 plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  // The views are mapped once and then handed to the base class.
  private SmsVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The send-again button (slot 8) is passed before the verify button (slot 7), followed by the
    // six inputs in order. The base constructor's parameter order decides which field each view
    // lands in.
    super(bindingComponent, root
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[7]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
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
  public final void setViewModel(SyraDorViewModel ViewModel) {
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
