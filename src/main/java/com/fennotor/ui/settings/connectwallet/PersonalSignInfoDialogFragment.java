/*
 * Shows a non-cancelable dialog about personal signing. On view creation it sends an event
 * describing the current wallet account and stores the message text on the shared
 * ConnectWalletViewModel. It then binds that view model to the layout, picks an icon for the
 * selected wallet, and fills the subtitle and right button with the wallet's name. The view model
 * comes from the home navigation graph's back-stack entry, the same instance the connect-wallet
 * screen and export dialog use, so the wallet account and selected wallet it reads are shared with
 * them. Both buttons get listeners that receive this dialog.
 */
package com.fennotor.ui.settings.connectwallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ReferralBindingBase;

import kotlin.jvm.internal.Intrinsics;

import ui.browser.listeners.FragmentClickListener;

import com.fennotor.R;
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.gson.internal.d_2;

import app.ui.listeners.ActionClickListener;
import base.BaseDialogFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import app.model.LastWalletInfo;

import analytics.Analytics;

import app.viewmodel.handlers.ConnectWalletViewModel;
import kotlin.LazyKt;

public final class PersonalSignInfoDialogFragment extends BaseDialogFragment {
    public static final int ZERO = 0;
    public ReferralBindingBase binding;
    public LinkedHashMap findViewCache = new LinkedHashMap<>();
    private final ViewModelLazy viewModel;

    public PersonalSignInfoDialogFragment() {
        super();
        // Scope ViewModel to navigation -> home
        NavControllerSupplier navControllerSupplier = new NavControllerSupplier(this);
        Lazy navEntry = LazyKt.lazy(navControllerSupplier);
        ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(navEntry);
        ViewModelCreationExtrasSupplier creationExtrasSupplier = new ViewModelCreationExtrasSupplier(navEntry);
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(navEntry);

        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectWalletViewModel.class), viewModelStoreSupplier, factorySupplier);
    }

    public final ConnectWalletViewModel getViewModel() {
        return (ConnectWalletViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Bundle eventBundle = new Bundle();
        eventBundle.putString("screen_name", "Connect Wallet Screen");
        eventBundle.putString("action", "On Create PersonalSignInfoDialogFragment");
        // Each field reads getWalletAccount afresh and null-checks both the account and its
        // wallet, so a missing account leaves null entries in the bundle instead of throwing.
        LastWalletInfo addressAccount = getViewModel().getWalletAccount().getValue();
        String walletAddress = addressAccount != null ? addressAccount.walletAddress : null;
        eventBundle.putString("wallet_address", walletAddress);
        LastWalletInfo nameAccount = getViewModel().getWalletAccount().getValue();
        Wallets walletWillUse = nameAccount != null ? nameAccount.walletApp : null;
        String selectedWalletName = walletWillUse != null ? walletWillUse.name() : null;
        eventBundle.putString("selected_wallet", selectedWalletName);
        LastWalletInfo versionAccount = getViewModel().getWalletAccount().getValue();
        Wallets versionWallet = versionAccount != null ? versionAccount.walletApp : null;
        String selectedWalletVersion = versionWallet != null ? versionWallet.packageName() : null;
        eventBundle.putString("selected_wallet_version", d_2.r(selectedWalletVersion));
        d_2.s("user_action", eventBundle);
        Analytics.getInstance().log("On Create PersonalSignInfoDialogFragment");

        ConnectWalletViewModel viewModel = getViewModel();
        String string = getString(R.string.personal_sign_message_to_sign);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.personal_sign_message_to_sign)");
        // Kept on the shared view model rather than in this fragment, so any screen using the same
        // back-stack-scoped instance sees it; it is reloaded from resources on every view
        // creation.
        viewModel.messageToSign = string;

        int i = ReferralBindingBase.invalidId;
        this.binding = (ReferralBindingBase)
                DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_personal_sign_info, container, false);

        // Back presses and outside touches cannot dismiss the dialog, so leaving it depends on the
        // two button listeners.
        setCancelable(false);
        Intrinsics.checkNotNull(binding);
        binding.setViewModel(getViewModel());

        Intrinsics.checkNotNull(binding);
        ImageView img = binding.ivIcon;

        // The ordinal is shifted by one so that null can map to -1. Ordinal 0 gives 1 and the
        // first drawable, and ordinal 2 gives 3 and the launcher icon. Null, or any ordinal of 3
        // or more, falls through to the system error icon. Reordering or inserting Wallets
        // constants changes which icon shows.
        Wallets wallet = getViewModel().getSelectedWallet().getValue();
        int res;
        if (wallet == null) {
            res = -1;
        } else {
            res = wallet.ordinal() + 1;
        }
        int res0;
        switch (res) {
            case 1:
                res0 = R.drawable.ic_meta_mask;
                break;
            case 2:
                res0 = R.drawable.ic_trust_wallet;
                break;
            case 3:
                res0 = R.mipmap.ic_launcher;
                break;
            default:
                res0 = android.R.drawable.stat_notify_error;
                break;
        }
        img.setImageResource(res0);


        //PersonalSignInfoDialogFragment's onclick listeners
        Intrinsics.checkNotNull(binding);
        binding.btnLeft.setOnClickListener(new FragmentClickListener(this, 7));

        Intrinsics.checkNotNull(binding);
        binding.btnRight.setOnClickListener(new ActionClickListener(this, 4));

        Intrinsics.checkNotNull(binding);
        // The go_to_wallet text, formatted with the wallet's name resource, is itself the argument
        // to personal_sign_info_message, so the subtitle contains the same phrase the right button
        // shows.
        binding.tvSubtitle.setText(getString(R.string.personal_sign_info_message, getString(R.string.go_to_wallet,
                getString(getViewModel().getWalletNameRes()))));

        Intrinsics.checkNotNull(binding);
        binding.btnRight.setText(getString(R.string.go_to_wallet, getString(getViewModel().getWalletNameRes())));

        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.findViewCache.clear();
    }


    @Override
    public final void _$_clearFindViewByIdCache() {
        this.findViewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.getInstance().log("Personal Sign Info Dialog onPause");
    }


    @Override
    public final void onResume() {
        super.onResume();
        Analytics.getInstance().log("Personal Sign Info Dialog Resume");
    }
}
