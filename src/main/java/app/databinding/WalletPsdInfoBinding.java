/*
 * Concrete binding that shows a wallet address from a ConnectWalletViewModel in tvTitle, under a
 * root ScrollView. Dirty bit 0x1 marks a change in the observed walletAccount LiveData, 0x2 a new
 * view model and 0x4 a full rebind. executeBindings fetches the LiveData, registers it as local
 * field 0 so its changes come back through onFieldChange, and writes the current value's
 * walletAddress to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.LastWalletInfo;
import app.viewmodel.handlers.ConnectWalletViewModel;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class WalletPsdInfoBinding extends ReferralBindingBase {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots start at 2. Slot 0 is the root ScrollView and slot 1 is the TextView passed fourth to
    // the base class, and neither is listed here.
    viewIdMap.put(R.id.llState1, 2);
    viewIdMap.put(R.id.ivWalletLogo, 3);
    viewIdMap.put(R.id.tvPSDInfoMessage, 4);
    viewIdMap.put(R.id.btnPSDCancel, 5);
    viewIdMap.put(R.id.btnPSDGoToWallet, 6);
  }

  public long mDirtyFlags = -1L;

  public WalletPsdInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  // The views are mapped once and then handed to the base class.
  private WalletPsdInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[6]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    ((ScrollView) bindings[0]).setTag(null);
    this.tvTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
  public final void setViewModel(ConnectWalletViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field, the walletAccount LiveData registered in
    // executeBindings. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelWalletAccount((LiveData<LastWalletInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelWalletAccount(LiveData<LastWalletInfo> ViewModelWalletAccount, int fieldId) {
    // Returning true for fieldId 0 sets bit 0x1 and tells the binding framework to schedule a
    // rebind, which picks up the new address.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ConnectWalletViewModel viewModel = this.viewModel;
    String walletAddressAppCompatTextViewAddress = null;
    // Mask 0x7 accepts any of the three bits, so setViewModel alone (0x2) or a LiveData emission
    // alone (0x1) is enough to re-read the address.
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<LastWalletInfo> walletAccount = null;
      if (viewModel != null) {
        // read viewModel.walletAccount
        walletAccount = viewModel.getWalletAccount();
      }
      // Registration runs on every pass, so a new view model's LiveData replaces the one observed
      // in slot 0.
      updateLiveDataRegistration(0, walletAccount);
      // A null view model, a null LiveData or a LiveData with no value yet all leave the address
      // null, and the title is then set from null.
      final LastWalletInfo walletAccountWalletAddress = walletAccount != null ? walletAccount.getValue() : null;

      if (walletAccountWalletAddress != null) {
        // read viewModel.walletAccount.walletAddress
        walletAddressAppCompatTextViewAddress = walletAccountWalletAddress.walletAddress;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, walletAddressAppCompatTextViewAddress);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
