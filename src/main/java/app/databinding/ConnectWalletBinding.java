/*
 * Binds the wallet connection screen to a ConnectWalletViewModel. setViewModel and changes to the
 * two observed LiveData values, the selected wallet and the wallet account, set dirty bits.
 * executeBindings then reads the view model once and works out chip checked and enabled states,
 * button text, description text and visibilities, writing only the groups whose bits changed. Four
 * ClickHandler callbacks route chip clicks to onChipSelected and the button click to either a
 * connect or a disconnect flow, reading the view model at click time.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import analytics.Analytics;
import app.callback.ClickHandler;
import app.model.LastWalletInfo;
import app.viewmodel.handlers.ConnectWalletViewModel;
import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ConnectWalletBinding extends ConnectWalletBaseBinding implements ClickHandler.ActionHandler {
    /**
     * Only four views are found by id, in slots 9 to 12. Slots 1 to 8 come from views the layout
     * tags for binding, with the root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 selectedWallet, 0x2 walletAccount, 0x4 viewModel, 0x8 initial binding
    public long mDirtyFlags = -1L;
    /**
     * Slots 5 and 6 have no superclass field, so they are kept here. Slot 5 is a row shown only
     * outside connect mode, and slot 6 receives the wallet address.
     */
    public final LinearLayout mboundView5;
    public final TextView mboundView6;
    public final ClickHandler mcallback4;
    public final ClickHandler mcallback1;
    public final ClickHandler mcallback2;
    public final ClickHandler mcallback3;
    static {
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.cpWalletGroup, 11);
        sViewsWithIds.put(R.id.ivConnectWalletCopy, 12);
    }

    public ConnectWalletBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots, indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ConnectWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to fennotorChip, slot 2 to metamaskChip and slot 3 to trustwalletChip, so
        // the slot order does not follow the parameter order.
        super(bindingComponent, root, (Chip) bindings[4], (Chip) bindings[2], (Chip) bindings[3], (ChipGroup) bindings[11], (ImageView) bindings[12], (MaterialButton) bindings[8], (TextView) bindings[1], (TextView) bindings[7]);
        this.fennotorChip.setTag(null);
        this.metamaskChip.setTag(null);
        this.trustwalletChip.setTag(null);
        this.connectButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mcallback4 = new ClickHandler(this, 4);
        // Callback ids pick the _internalCallbackOnClick case: 1 metamask, 2 trustwallet, 3 fennotor, 4 connect
        // button.
        mcallback1 = new ClickHandler(this, 1);
        mcallback2 = new ClickHandler(this, 2);
        mcallback3 = new ClickHandler(this, 3);
        // 0x8 alone marks the first bind. Every mask tested in executeBindings includes 0x8, so
        // the first pass computes every group and attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including a bit set by a LiveData change before the
            // scheduled pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedWallet(LiveData<Wallets> ViewModelSelectedWallet, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id leaves the flags untouched and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletAccount(LiveData<LastWalletInfo> ViewModelWalletAccount, int fieldId) {
        // Same rule as for the selected wallet, but it marks bit 0x2 for the wallet account.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration: 0 is the selected
        // wallet and 1 is the wallet account. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedWallet((LiveData<Wallets>) object, fieldId);
            case 1 :
                return onChangeViewModelWalletAccount((LiveData<LastWalletInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(ConnectWalletViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 makes the next pass reread both LiveData references from the new view model and
            // move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so a LiveData change during the pass sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. If it is null, both LiveData references stay null and the views
        // get their empty states: no chip checked, the connect button disabled and connect mode
        // on.
        ConnectWalletViewModel viewModel = this.viewModel;
        boolean viewModelSelectedWalletMetamask = false;
        boolean viewModelSelectedWalletFennotor = false;
        boolean viewModelSelectedWalletIsNotNull = false;
        boolean viewModelSelectedWalletTrustwallet = false;
        LastWalletInfo viewModelWalletAccountGetValue = null;
        String viewModelWalletAccountWalletAddress = null;
        boolean viewModelWalletAccountJavaLangObjectNull = false;
        int statusTextVisibility = 0;
        // 0xf covers all four input bits. The two inner masks each combine the initial and view
        // model bits, 0x8 and 0x4, with one LiveData bit.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1. For example, if only the wallet account changed, the flags are
            // 0x2 and 0x2 & 0xd is 0, so this block and the chip checks below are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Wallets> viewModelSelectedWallet = null;
                if (viewModel != null) {
                    // read viewModel.selectedWallet
                    viewModelSelectedWallet = viewModel.getSelectedWallet();
                }
                // Registers this binding on the LiveData under local id 0, replacing any earlier
                // registration; passing null drops the observer. Changes reach onFieldChange only
                // while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelSelectedWallet);

                Wallets viewModelSelectedWalletGetValue = null;
                if (viewModelSelectedWallet != null) {
                    // read viewModel.selectedWallet.getValue()
                    viewModelSelectedWalletGetValue = viewModelSelectedWallet.getValue();
                }

                // Compares by identity against the enum constants. A null value makes all three
                // false and leaves the connect button disabled.
                viewModelSelectedWalletMetamask = viewModelSelectedWalletGetValue == Wallets.metamask;
                viewModelSelectedWalletFennotor = viewModelSelectedWalletGetValue == Wallets.fennotor;
                viewModelSelectedWalletIsNotNull = viewModelSelectedWalletGetValue != null;
                viewModelSelectedWalletTrustwallet = viewModelSelectedWalletGetValue == Wallets.trustwallet;
            }
            // 0xe is 0x8|0x4|0x2, the account counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<LastWalletInfo> viewModelWalletAccount = null;
                if (viewModel != null) {
                    // read viewModel.walletAccount
                    viewModelWalletAccount = viewModel.getWalletAccount();
                }
                updateLiveDataRegistration(1, viewModelWalletAccount);

                if (viewModelWalletAccount != null) {
                    // read viewModel.walletAccount.getValue()
                    viewModelWalletAccountGetValue = viewModelWalletAccount.getValue();
                }
                Wallets viewModelWalletAccountAppWallet = null;
                if (viewModelWalletAccountGetValue != null) {
                    viewModelWalletAccountWalletAddress = viewModelWalletAccountGetValue.walletAddress;
                    viewModelWalletAccountAppWallet = viewModelWalletAccountGetValue.walletApp;
                }
                // Bits 0x2000 and 0x1000 live only in this pass's local copy and record whether an
                // account exists. Only 0x1000 is read later, to decide whether isPersonalSignDone
                // is consulted.
                viewModelWalletAccountJavaLangObjectNull = viewModelWalletAccountGetValue == null;
                if (viewModelWalletAccountJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                boolean viewModelWalletAccountAppWalletFennotor = viewModelWalletAccountAppWallet == Wallets.fennotor;
                dirtyFlags |= viewModelWalletAccountAppWalletFennotor ? 0x80L : 0x40L;
                // Status text shows only for an account on the fennotor wallet. A null account
                // leaves the wallet null, which gives GONE.
                statusTextVisibility = viewModelWalletAccountAppWalletFennotor ? View.VISIBLE : View.GONE;
            }
        }

        // not yet signed: wallet is connectable
        boolean connectMode = false;
        // Reached only when the account block ran and found an account. connectMode stays true
        // until the personal sign is done: isPersonalSignDone false gives connect mode, and true
        // gives disconnect mode.
        if ((dirtyFlags & 0x1000L) != 0) {
            connectMode = !(viewModelWalletAccountGetValue != null ? viewModelWalletAccountGetValue.isPersonalSignDone : false);
        }
        int mboundView5Visibility = 0;
        String connectButtonText = null;
        String descriptionTextString = null;
        if ((dirtyFlags & 0xeL) != 0) {
            // Having no account at all also forces connect mode.
            if (viewModelWalletAccountJavaLangObjectNull) {
                connectMode = true;
            }
            if (connectMode) {
                dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x800L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x400L;
            }
            // Worked case: for a signed account connectMode is false, so the slot 5 row is
            // VISIBLE, the button reads disconnect and the with-user description is used. With no
            // account the row is GONE and the button reads connect.
            mboundView5Visibility = connectMode ? View.GONE : View.VISIBLE;
            // Strings are resolved through each view's own resources at bind time.
            connectButtonText = this.connectButton.getResources().getString(connectMode ? R.string.connect : R.string.disconnect);
            descriptionTextString = this.descriptionText.getResources()
                    .getString(connectMode ? R.string.connect_wallet_description_no_user
                    : R.string.connect_wallet_description_with_user);
        }
        // Listeners are attached only on passes that carry 0x8, from construction or
        // invalidateAll. Later LiveData changes do not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            // The fennotor chip is disabled here once and never re-enabled by this binding. The
            // other two chips follow connectMode instead.
            this.fennotorChip.setEnabled(false);
            this.fennotorChip.setOnClickListener(mcallback3);
            this.metamaskChip.setOnClickListener(mcallback1);
            this.trustwalletChip.setOnClickListener(mcallback2);
            this.connectButton.setOnClickListener(mcallback4);
        }
        // The connect button is enabled only while some wallet is selected.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fennotorChip, viewModelSelectedWalletFennotor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.metamaskChip, viewModelSelectedWalletMetamask);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trustwalletChip, viewModelSelectedWalletTrustwallet);
            this.connectButton.setEnabled(viewModelSelectedWalletIsNotNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The two other chips can be picked only in connect mode, which locks the choice once
            // a signed account exists.
            this.metamaskChip.setEnabled(connectMode);
            this.trustwalletChip.setEnabled(connectMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectButton, connectButtonText);
            this.mboundView5.setVisibility(mboundView5Visibility);
            // With no account the address is null, and TextViewBindingAdapter writes it as empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelWalletAccountWalletAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionTextString);
            this.statusText.setVisibility(statusTextVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id the ClickHandler was built with, matching the mapping in the
        // constructor.
        switch(sourceId) {
            case 1:
            {
                // localize variables for thread safety
                // ViewModel
                ConnectWalletViewModel viewModelL7 = this.viewModel;

                // Each chip case does nothing without a view model. Otherwise it passes that
                // chip's wallet constant to onChipSelected.
                if (viewModelL7 != null) {
                    viewModelL7.onChipSelected(Wallets.metamask);
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                ConnectWalletViewModel viewModelL6 = this.viewModel;

                viewModelJavaLangObjectNull = (viewModelL6) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelL6.onChipSelected(Wallets.trustwallet);
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                // ViewModel
                ConnectWalletViewModel viewModelL5 = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelL5) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelL5.onChipSelected(Wallets.fennotor);
                }
                break;
            }
            // Connect button. The account is read from the LiveData at click time, not taken from
            // the last bound value.
            case 4:
            {
                // localize variables for thread safety
                ConnectWalletViewModel viewModelL17 = this.viewModel;
                if (viewModelL17 == null) {
                    break;
                }
                // The disconnect path runs only when an account exists and its personal sign is
                // done. Any other state falls through to the connect flow.
                if (viewModelL17.getWalletAccount().getValue() != null) {
                    LastWalletInfo viewModelWalletAccountGetValue = viewModelL17.getWalletAccount().getValue();
                    if (viewModelWalletAccountGetValue.isPersonalSignDone) {
                        // Records an analytics event with the screen and action names, then a log
                        // line, both before any state changes.
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "Connect Wallet Screen");
                        bundle.putString("action", "On Disconnect Clicked");
                        com.google.gson.internal.d_2.s("user_action", bundle);
                        Analytics.getInstance().log("On disconnect wallet clicked");
                        LastWalletInfo viewModelWalletAccountGetValueL1 = viewModelL17.getWalletAccount().getValue();
                        // the built-in wallet is only reported as connected, not disconnected
                        if (viewModelWalletAccountGetValueL1.walletApp == Wallets.fennotor) {
                            viewModelL17.isConnected().setValue(Boolean.TRUE);
                            return;
                        }
                        // Any other wallet app goes through the view model's disconnect, and the
                        // method returns without running the connect flow.
                        viewModelL17.disconnectWalletAccount();
                        return;
                    }
                }
                // Connect flow, reached when there is no account or the account is unsigned.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "Connect Wallet Screen");
                bundle.putString("action", "On Connect Clicked");
                Wallets viewModelSelectedWalletGetValue = viewModelL17.getSelectedWallet().getValue();
                // The wallet name comes from the enum constant's name(), or is null when nothing
                // is selected.
                bundle.putString("selected_wallet", viewModelSelectedWalletGetValue != null ? viewModelSelectedWalletGetValue.name() : null);
                Wallets viewModelSelectedWalletGetValueL1 = viewModelL17.getSelectedWallet().getValue();
                bundle.putString("selected_wallet_version",
                        com.google.gson.internal.d_2.r(viewModelSelectedWalletGetValueL1 != null ? viewModelSelectedWalletGetValueL1.packageName() : null));
                com.google.gson.internal.d_2.s("user_action", bundle);
                Analytics.getInstance().log("Connect wallet process started");
                // initWalletConnect runs before the session is fetched, and the view model's
                // session callback is added before connectWallet starts, so the callback is in
                // place when the connection begins.
                FennotorApp.Companion companion = FennotorApp.Companion;
                companion.initWalletConnect();
                companion.getSession().addCallback(viewModelL17.getSessionCallback());
                viewModelL17.connectWallet();
                break;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the first-bind bit alone, so the next pass recomputes every group and
            // reattaches all four listeners.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
