/*
 * Shows the wallet-connection screen. On view creation it sends a screen event, hands the database
 * to a ConnectWalletViewModel and clears its selected wallet. If a session exists, it registers a
 * session callback and starts an initial setup coroutine. It then inflates the data-bound layout
 * and attaches observers and click listeners, each given this fragment. The view model is not
 * owned by the fragment: it comes from the store of the home navigation graph's back-stack entry,
 * so it is the same instance the export and personal-sign dialogs use. openPlayStore and
 * navigateToExportWallets are public so other classes can start those actions.
 */
package com.fennotor.ui.settings.connectwallet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ConnectWalletBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.repository.db.FennotorDatabase;
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.gson.internal.d_2;

import base.BaseFragment;


import java.util.LinkedHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import app.logging.AppLogger;

import androidx.navigation.fragment.NavHostFragment;

import org.teldevo.Session;


import analytics.Analytics;

import app.viewmodel.handlers.ConnectWalletViewModel;
import app.viewmodel.handlers.InitialSetupCoroutine;

import app.wallet.ui.ConnectWalletClickListener;
import walletui.ConnectWalletObserver;
import walletui.ConnectWalletTextObserver;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class ConnectWalletFragment extends BaseFragment {
    public ConnectWalletBaseBinding binding;
    public FennotorDatabase db;
    /**
     * Cleared both in onDestroyView and by _$_clearFindViewByIdCache, so it never outlives the
     * current view.
     */
    public LinkedHashMap findViewCache = new LinkedHashMap<>();
    /**
     * Nothing is resolved until the first getValue, which walks the navigation lazy chain; this
     * must happen only once the fragment is inside a NavHostFragment, because
     * NavHostFragment.findNavController throws otherwise.
     */
    private final ViewModelLazy viewModel;
    public final boolean topLevel;

    public ConnectWalletFragment() {
        this(false, 1, null);
    }

    public ConnectWalletFragment(boolean topLevel) {
        super();
        this.topLevel = topLevel;
        // Scope the ViewModel to the parent navigation graph
        NavControllerSupplier navControllerSupplier = new NavControllerSupplier(this);
        // The suppliers all share this one Lazy, so the home graph's back-stack entry is looked up
        // once, on first view model access, not here in the constructor where no NavController can
        // be reached yet.
        Lazy navEntry = LazyKt.lazy(navControllerSupplier);
        ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(navEntry);
        ViewModelCreationExtrasSupplier creationExtrasSupplier = new ViewModelCreationExtrasSupplier(navEntry);
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(navEntry);

        // Store and factory both come from the graph's back-stack entry, so the instance lives as
        // long as that entry rather than this fragment and survives navigating to the export
        // dialog and back.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectWalletViewModel.class), viewModelStoreSupplier, factorySupplier);
    }

    public ConnectWalletFragment(boolean topLevel, int mask, DefaultConstructorMarker marker) {
        // Without an explicit value the fragment counts as top level
        this((mask & 1) != 0 ? true : topLevel);
    }

    @Override
    public final boolean isTopLevel() {
        return this.topLevel;
    }

    /**
     * The first call triggers the navigation lookup and then creates or fetches the instance in
     * the graph-scoped store; later calls return that same instance.
     */
    public final ConnectWalletViewModel getViewModel() {
        return (ConnectWalletViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The screen event is sent before any database or session work, so it is recorded even if
        // a later step throws.
        Bundle eventBundle = new Bundle();
        eventBundle.putString("screen_name", "Connect Wallet Screen");
        d_2.s("screen_view", eventBundle);
        Analytics.getInstance().log("On Create ConnectWalletFragment");

        this.db = FennotorDatabase.provider.getDatabase();

        // Set on the shared view model before anything below uses it; since the view model
        // outlives this view, each view recreation overwrites the same field.
        getViewModel().db = this.db;
        ConnectWalletViewModel viewModel = getViewModel();
        // Each new view starts with no wallet chosen, so the selected-wallet observer registered
        // below first receives null.
        viewModel.getSelectedWallet().setValue(null);

        // Runs before getSession so the lookup has something to return; if getSession still
        // throws, the exception is logged and the screen builds without a session callback.
        FennotorApp.Companion.initWalletConnect();
        Session session = null;
        try {
            session = FennotorApp.Companion.getSession();
        } catch (Exception e) {
            // No session available, so no callback is registered
            AppLogger.logException(e);
        }
        // With no session, neither the callback nor the setup coroutine starts. The coroutine runs
        // in the view model's scope, so it is cancelled when the view model is cleared, not when
        // this view is destroyed.
        if (session != null) {
            session.addCallback(viewModel.sessionCallback);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialSetupCoroutine(viewModel, null));
        }

        int i = ConnectWalletBaseBinding.VERSION;
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_connect_wallet, null, false);

        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        ConnectWalletBaseBinding binding = (ConnectWalletBaseBinding) inflated;
        this.binding = binding;
        // Using the view lifecycle owner here and for every observer below makes the bindings stop
        // when the view is destroyed, and lets the next onCreateView register fresh observers
        // without piling up old ones.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        getViewModel().getConnectUri().observe(getViewLifecycleOwner(), new ConnectWalletTextObserver(this, 0));
        getViewModel().isVerifying().observe(getViewLifecycleOwner(), new ConnectWalletObserver(this, 0));
        getViewModel().getErrorMessage().observe(getViewLifecycleOwner(), new ConnectWalletTextObserver(this, 1));
        getViewModel().getSelectedWallet().observe(getViewLifecycleOwner(), new ConnectWalletObserver(this, 1));
        binding.copyIcon.setOnClickListener(new ConnectWalletClickListener(this, 0));
        getViewModel().isSessionApproved().observe(getViewLifecycleOwner(), new ConnectWalletObserver(this, 2));
        binding.statusText.setOnClickListener(new ConnectWalletClickListener(this, 1));
        getViewModel().isConnected().observe(getViewLifecycleOwner(), new ConnectWalletObserver(this, 3));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        this.findViewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.findViewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.getInstance().log("Connect Wallet onPause");
    }


    @Override
    public final void onResume() {
        super.onResume();
        Analytics.getInstance().log("Connect Wallet Resume");
    }

    public final void openPlayStore() {
        try {
            Uri deepLinkUri = Uri.parse("market://details?id=" + getViewModel().getSelectedWallet().getValue().packageName());
            Intent i = new Intent(Intent.ACTION_VIEW, deepLinkUri);
            startActivity(i);
            Analytics.getInstance().log("On native play store app open for: " + getViewModel().getSelectedWallet().getValue());
            Bundle eventBundle = new Bundle();
            eventBundle.putString("screen_name", "Connect Wallet Screen");
            eventBundle.putString("action", "Open Selected Wallets Play Store Page");
            Wallets nameWallet = getViewModel().getSelectedWallet().getValue();
            String selectedWalletName = nameWallet != null ? nameWallet.name() : null;
            eventBundle.putString("selected_wallet", selectedWalletName);
            Wallets versionWallet = getViewModel().getSelectedWallet().getValue();
            String selectedWalletVersion = versionWallet != null
                    ? versionWallet.packageName()
                    : null;
            // The package name passes through d_2.r before it is stored under the version key.
            eventBundle.putString("selected_wallet_version", d_2.r(selectedWalletVersion));
            d_2.s("user_action", eventBundle);
        } catch (ActivityNotFoundException e) {
            Uri deepLinkUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getViewModel().getSelectedWallet().getValue().packageName());
            Intent i = new Intent(Intent.ACTION_VIEW, deepLinkUri);
            startActivity(i);
            Bundle eventBundle = new Bundle();
            eventBundle.putString("screen_name", "Connect Wallet Screen");
            eventBundle.putString("action", "Open Selected Wallets Play Store Web site Page");
            Wallets nameWallet = getViewModel().getSelectedWallet().getValue();
            String selectedWalletName = nameWallet != null ? nameWallet.name() : null;
            eventBundle.putString("selected_wallet", selectedWalletName);
            Wallets versionWallet = getViewModel().getSelectedWallet().getValue();
            String selectedWalletVersion = versionWallet != null
                    ? versionWallet.packageName()
                    : null;
            eventBundle.putString("selected_wallet_version", d_2.r(selectedWalletVersion));
            d_2.s("user_action", eventBundle);
            Analytics.getInstance().log("On play store web site open for: " + getViewModel().getSelectedWallet().getValue());
        }
    }

    /**
     * Navigates with an empty argument bundle. Any exception, such as the action not being
     * reachable from the current destination, is logged instead of propagating.
     */
    public final void navigateToExportWallets() {
        try {
            Analytics.getInstance().log("navigating to export wallets");
            Bundle args = new Bundle();
            NavHostFragment.findNavController(this).navigate(R.id.action_connectWalletFragment_to_exportWalletDialogFragment, args);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
