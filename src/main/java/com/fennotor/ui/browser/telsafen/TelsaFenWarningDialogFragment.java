package com.fennotor.ui.browser.telsafen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import analytics.Analytics;
import app.databinding.ActionButtonsBinding;
import app.telsafen.ScamWarningFragmentArgs;
import app.ui.listeners.ActionClickListener;
import base.BaseFragment;
import browser.viewmodel.BrowserViewModel;
import ui.browser.listeners.FragmentClickListener;

import com.fennotor.R;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

/**
 * Warning dialog for a flagged URL. Its BrowserViewModel comes from the homenavigation back-stack
 * entry, so it is the instance held by that entry.
 */
public final class TelsaFenWarningDialogFragment extends BaseFragment {
    public static final int INITIAL_COUNT = 0;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap<>();
    public ActionButtonsBinding binding;
    public final ViewModelLazy viewModel;

    public TelsaFenWarningDialogFragment() {
        TelsaFenNavEntryProvider navEntryProvider = new TelsaFenNavEntryProvider(this);
        Lazy owner = LazyKt.lazy(navEntryProvider);
        TelsaFenViewModelStoreProvider storeProvider = new TelsaFenViewModelStoreProvider(owner);
        // Lazy; the view model is resolved only on the first getViewModel() call.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrowserViewModel.class), storeProvider, new TelsaFenViewModelFactoryProvider(owner));
    }

    public final BrowserViewModel getViewModel() {
        return (BrowserViewModel) this.viewModel.getValue();
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // No lifecycle owner or view model is set on this binding. Its views are filled directly
        // from the arguments below.
        this.binding = ActionButtonsBinding.inflate(layoutInflater, viewGroup, false);
        // Passed false, where the reviews screen passes true.
        setFullScreen(false);
        // requireArguments() throws IllegalStateException when no arguments were supplied.
        ScamWarningFragmentArgs fromBundle = ScamWarningFragmentArgs.fromBundle(requireArguments());
        ActionButtonsBinding actionButtonsBinding = this.binding;
        // The URL fills messageView and the reason fills titleView, not the other way round.
        actionButtonsBinding.messageView.setText(fromBundle.getWebUrl());
        ActionButtonsBinding actionButtonsBinding2 = this.binding;
        actionButtonsBinding2.titleView.setText(fromBundle.getReason());
        ActionButtonsBinding actionButtonsBinding3 = this.binding;
        actionButtonsBinding3.negativeButton.setOnClickListener(new FragmentClickListener(this, 1));
        ActionButtonsBinding actionButtonsBinding4 = this.binding;
        actionButtonsBinding4.positiveButton.setOnClickListener(new ActionClickListener(this, 1));
        ViewDataBinding rootBinding = this.binding;
        View rootView = rootBinding.getRoot();
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.getInstance().log("Scam Check onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.getInstance().log("Scam Check Resume");
    }
}
