/*
 * Progress dialog for the wallet signature: it binds the shared wallet view model, routes its two
 * buttons to kind-numbered listeners, and turns accountVerified into one of three visible panels.
 * The observer is tied to the view lifecycle, so it stops with the view and is added again on the
 * next onCreateView.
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
import app.databinding.BasePsdStatesBinding;
import app.ui.listeners.ActionClickListener;
import app.viewmodel.handlers.ConnectWalletViewModel;
import base.BaseDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import ui.browser.listeners.FragmentClickListener;

/**
 * Shown while the wallet is asked to sign: waiting until accountVerified is set, then done (true)
 * or error (false). It shares the ConnectWalletViewModel scoped to R.id.homenavigation.
 */
public final class PersonalSignProgressDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public BasePsdStatesBinding binding;
    private final ViewModelLazy viewModel;

    public PersonalSignProgressDialogFragment() {
        super();
        // Store and factory both come from the one lazily found navigation entry, so nothing is
        // looked up until getViewModel is first called.
        Lazy navEntry = LazyKt.lazy(new NavControllerSupplier(this));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectWalletViewModel.class), new ViewModelStoreSupplier(navEntry), new ViewModelFactorySupplier(navEntry));
    }

    public final ConnectWalletViewModel getViewModel() {
        return (ConnectWalletViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics.getInstance().log("On Create PersonalSignProgressDialogFragment");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_personal_sign_progress, container, false);
        binding.setViewModel(getViewModel());
        // Primary goes to FragmentClickListener kind 8 and secondary to ActionClickListener kind
        // 5.
        binding.primaryButton.setOnClickListener(new FragmentClickListener(this, 8));
        binding.secondaryButton.setOnClickListener(new ActionClickListener(this, 5));
        // root is captured by the observer so the panels are found in this view.
        View root = binding.getRoot();
        getViewModel().getAccountVerified().observe(getViewLifecycleOwner(), verified -> {
            // Exactly one panel is visible for each value: null shows loading, true done, false
            // error. For example, false hides loading and done and shows llStateError.
            root.findViewById(R.id.llStateLoading).setVisibility(verified == null ? View.VISIBLE : View.GONE);
            root.findViewById(R.id.llStateDone).setVisibility(Boolean.TRUE.equals(verified) ? View.VISIBLE : View.GONE);
            root.findViewById(R.id.llStateError).setVisibility(Boolean.FALSE.equals(verified) ? View.VISIBLE : View.GONE);
        });
        return root;
    }
}
