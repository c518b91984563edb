/*
 * Confirmation dialog bound to the wallet view model: onCreateView inflates the layout, binds the
 * view model and routes the two buttons to kind-numbered listener classes, and disconnectWallet
 * logs and dismisses. The view model is not created in the constructor; it is looked up on the
 * first getViewModel call.
 */
package com.fennotor.ui.settings.connectwallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.fennotor.R;

import analytics.Analytics;
import app.databinding.WalletPromptBaseBinding;
import app.ui.listeners.ActionClickListener;
import app.viewmodel.handlers.ConnectWalletViewModel;
import base.BaseDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import ui.browser.listeners.FragmentClickListener;

/**
 * Asks before the in-app wallet is disconnected: cancel closes it, continue asks once more
 * (ActionClickListener 3), and the confirmation disconnects (DialogClickListener 1). It shares the
 * ConnectWalletViewModel scoped to R.id.homenavigation.
 */
public final class DisconnectWalletDialogFragment extends BaseDialogFragment {
    public static final int initialIndex = 0;
    /**
     * Null until onCreateView runs.
     */
    public WalletPromptBaseBinding binding;
    private final ViewModelLazy viewModel;

    public DisconnectWalletDialogFragment() {
        super();
        // The navigation entry is resolved lazily and shared by the store and factory suppliers,
        // so both come from the same back stack entry.
        Lazy navEntry = LazyKt.lazy(new NavControllerSupplier(this));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectWalletViewModel.class), new ViewModelStoreSupplier(navEntry), new ViewModelFactorySupplier(navEntry));
    }

    public final ConnectWalletViewModel getViewModel() {
        return (ConnectWalletViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logged each time the view is created, not once per dialog.
        Analytics.getInstance().log("On Create DisconnectWalletDialogFragment");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_disconnect_wallet, container, false);
        binding.setViewModel(getViewModel());
        // Cancel uses FragmentClickListener kind 5 and continue uses ActionClickListener kind 3;
        // the kind selects the action inside those listeners.
        binding.leftButton.setOnClickListener(new FragmentClickListener(this, 5));
        binding.rightButton.setOnClickListener(new ActionClickListener(this, 3));
        return binding.getRoot();
    }

    /** The user confirmed: the dialog closes before the view model disconnects. */
    public final void disconnectWallet() {
        Analytics.getInstance().log("On disconnectWallet");
        dismiss();
    }
}
