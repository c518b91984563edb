/*
 * Shows a bottom sheet bound to the same ConnectWalletViewModel as the connect-wallet screen,
 * taken from the home navigation graph's back-stack entry, so the layout reads state shared with
 * that screen. onCreateView inflates the layout, passes the view model to setKeyState and gives
 * both copy icons and the done button listeners that receive this dialog. onDestroyView drops the
 * binding.
 */
package com.fennotor.ui.settings.connectwallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ExportWalletBindingBase;

import kotlin.jvm.internal.Intrinsics;

import ui.browser.listeners.FragmentClickListener;

import com.fennotor.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import analytics.Analytics;

import app.viewmodel.handlers.ConnectWalletViewModel;

import app.wallet.ui.ExportWalletClickListener;
import kotlin.LazyKt;

public final class ExportWalletDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it holds a value only while the view
     * exists.
     */
    public ExportWalletBindingBase binding;
    public LinkedHashMap findViewCache = new LinkedHashMap<>();
    private final ViewModelLazy viewModel;

    public ExportWalletDialogFragment() {
        // Scope ViewModel to navigation -> home
        super();
        NavControllerSupplier navControllerSupplier = new NavControllerSupplier(this);
        Lazy navEntry = LazyKt.lazy(navControllerSupplier);
        ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(navEntry);
        ViewModelCreationExtrasSupplier creationExtrasSupplier = new ViewModelCreationExtrasSupplier(navEntry);
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(navEntry);

        // Uses the same back-stack-scoped lookup as ConnectWalletFragment: the entry is resolved
        // on the first getViewModel call, which needs the dialog to be inside the navigation host.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectWalletViewModel.class), viewModelStoreSupplier, factorySupplier);
    }

    public final ConnectWalletViewModel getViewModel() {
        return (ConnectWalletViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Analytics.getInstance().log("On Create ExportWalletDialogFragment");
        int i = ExportWalletBindingBase.NO_INCLUDE_ID;
        this.binding = (ExportWalletBindingBase)
                DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_export_wallet, container, false);
        // Each Intrinsics.checkNotNull throws a NullPointerException straight away if binding is
        // null, before any of its fields is read.
        Intrinsics.checkNotNull(binding);
        binding.setKeyState(getViewModel());
        Intrinsics.checkNotNull(binding);
        binding.copyPrivateKeyIcon.setOnClickListener(new ExportWalletClickListener(this, 0));
        Intrinsics.checkNotNull(binding);
        binding.copyPublicKeyIcon.setOnClickListener(new FragmentClickListener(this, 6));
        Intrinsics.checkNotNull(binding);
        binding.doneButton.setOnClickListener(new ExportWalletClickListener(this, 1));
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the reference lets the view hierarchy be collected while the fragment instance
        // may still live on.
        this.binding = null;
        this.findViewCache.clear();
    }

}
