/*
 * Shows a full-screen reviews layout bound to a ReviewsViewModel that belongs to the home
 * navigation graph's back stack entry, not to this fragment. The constructor builds a lazy chain:
 * one Lazy wraps the nav-entry lookup, and both the store provider and the factory provider read
 * it, so the entry is looked up once, on the first getViewModel call. onCreateView copies the URL
 * from the navigation arguments onto that shared ViewModel, starts loadReviews and observes
 * reviewsLiveData. It then returns the bound root view.
 */
package com.fennotor.ui.browser.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import analytics.Analytics;
import base.BaseFragment;
import app.databinding.ReviewsBinding;
import app.reviews.ReviewsViewModel;

import com.fennotor.R;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Reflection;

import weltenex.ObserverDispatcher;
import weltenex.WeltenexReviewsDialogFragmentArgs;
import kotlin.LazyKt;

public final class WeltenexReviewsDialogFragment extends BaseFragment {
    public static final int INITIAL_COUNT = 0;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap<>();
    public ReviewsBinding binding;
    /**
     * Resolved on first getValue; every later call returns the same ReviewsViewModel instance.
     */
    public final ViewModelLazy viewModel;

    public WeltenexReviewsDialogFragment() {
        // Nothing is resolved here: getBackStackEntry only runs when the ViewModel is first read,
        // so the fragment must by then sit in a NavHost whose graph holds homenavigation.
        HomeNavEntryProvider navEntryProvider = new HomeNavEntryProvider(this);
        Lazy storeOwnerProvider = LazyKt.lazy(navEntryProvider);
        WeltenexViewModelStoreProvider storeProvider = new WeltenexViewModelStoreProvider(storeOwnerProvider);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReviewsViewModel.class), storeProvider, new WeltenexViewModelFactoryProvider(storeOwnerProvider));
    }

    public final ReviewsViewModel getViewModel() {
        return (ReviewsViewModel) this.viewModel.getValue();
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ReviewsBinding reviewsBinding = ReviewsBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = reviewsBinding;
        // With a lifecycle owner set, LiveData expressions in the layout refresh only while the
        // view lifecycle is active.
        reviewsBinding.setLifecycleOwner(getViewLifecycleOwner());
        ReviewsBinding reviewsBinding2 = this.binding;
        reviewsBinding2.setViewModel(getViewModel());
        setFullScreen(true);
        // requireArguments throws if the fragment was opened without arguments.
        WeltenexReviewsDialogFragmentArgs fromBundle = WeltenexReviewsDialogFragmentArgs.fromBundle(requireArguments());
        ReviewsViewModel reviewsViewModel = getViewModel();
        String originalUrl = fromBundle.getOriginalUrl();
        reviewsViewModel.url = originalUrl;
        getViewModel().loadReviews();
        // Tied to the view lifecycle, the observer is removed when the view is destroyed, so a
        // recreated view does not leave an older observer still live.
        getViewModel().reviewsLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 0));
        ViewDataBinding rootBinding = this.binding;
        View rootView = rootBinding.getRoot();
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied here as well, so no views from the destroyed layout stay referenced.
        this._$_findViewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.getInstance().log("Trust Pilot Dialog onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.getInstance().log("Trust Pilot Dialog Resume");
    }
}
