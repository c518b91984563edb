/*
 * Shows a dialog for one purchasable theme and sets its action button from billing data. A
 * ThemesViewModel shared through the home navigation graph's back stack entry supplies the theme,
 * read from userAccount, and the SkuDetails lookup. onCreateView binds the view model and the
 * theme to the layout. It then gives the button either a price and a click handler, or an
 * available-soon label with no handler. The lifecycle callbacks log to analytics, and
 * onDestroyView also clears the view cache.
 */
package com.fennotor.ui.settings.themes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import analytics.Analytics;
import base.BaseDialogFragment;
import app.databinding.BaseActionButtonBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import app.model.NftThemeOwl;
import app.themes.viewmodel.ThemesViewModel;

import com.android.billingclient.api.SkuDetails;
import com.fennotor.R;

import crashlytics.CrashlyticsLogger;

import java.util.LinkedHashMap;

import ui.browser.listeners.FragmentClickListener;
import kotlin.LazyKt;

public final class PurchaseSpecificThemeInfoDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public BaseActionButtonBinding binding;
    public NftThemeOwl nftOwl;
    public SkuDetails skuDetails;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap<>();
    private final ViewModelLazy viewModel;

    public PurchaseSpecificThemeInfoDialogFragment() {
        // The view model is scoped to the back stack entry of the home navigation graph
        final Lazy lazy = LazyKt.lazy(new NavControllerProvider(this));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemesViewModel.class), new ViewModelStoreProvider(lazy), new ViewModelFactoryProvider(lazy));
    }

    @Override // base.BaseDialogFragment
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * The first call creates or fetches the ThemesViewModel, so the fragment must by then be
     * attached under the home graph.
     */
    public final ThemesViewModel getViewModel() {
        return (ThemesViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics.getInstance().log("PurchaseSpecificThemeInfoDialogFragment OnCreate");
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        BaseActionButtonBinding inflate = (BaseActionButtonBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_purchase_specific_theme, container, false, null);
        this.binding = inflate;
        inflate.setListItem(getViewModel());
        // userAccount must hold a non-null NftThemeOwl at view creation, because its iapProductId
        // and name are dereferenced below.
        Object value = getViewModel().userAccount.getValue();
        this.nftOwl = (NftThemeOwl) value;
        BaseActionButtonBinding baseActionButtonBinding = this.binding;
        NftThemeOwl nftThemeOwl = this.nftOwl;
        baseActionButtonBinding.setActionModel(nftThemeOwl);
        // A null SkuDetails for the product id means billing has no price for it. The button then
        // says available soon, and any click listener is removed, so a tap runs no handler.
        if (getViewModel().findSkuDetails(this.nftOwl.iapProductId) == null) {
            Analytics companion = Analytics.getInstance();
            StringBuilder sb = new StringBuilder("IAP not available - ");
            NftThemeOwl nftThemeOwl2 = this.nftOwl;
            companion.log(sb.append(nftThemeOwl2.name).toString());
            BaseActionButtonBinding baseActionButtonBinding2 = this.binding;
            baseActionButtonBinding2.actionButton.setText(getString(R.string.pt_available_soon));
            BaseActionButtonBinding baseActionButtonBinding3 = this.binding;
            baseActionButtonBinding3.actionButton.setOnClickListener(null);
        } else {
            ThemesViewModel viewModel = getViewModel();
            String iapProductId = this.nftOwl.iapProductId;
            // Looked up again so the result can be kept in skuDetails. getPrice gives the
            // store-formatted price string, which goes into the buy-now text.
            SkuDetails findSkuDetails = viewModel.findSkuDetails(iapProductId);
            this.skuDetails = findSkuDetails;
            BaseActionButtonBinding baseActionButtonBinding4 = this.binding;
            baseActionButtonBinding4.actionButton.setText(getString(R.string.pt_buy_now, new Object[]{this.skuDetails.getPrice()}));
            BaseActionButtonBinding baseActionButtonBinding5 = this.binding;
            baseActionButtonBinding5.actionButton.setOnClickListener(new FragmentClickListener(this, 13));
        }
        BaseActionButtonBinding baseActionButtonBinding6 = this.binding;
        View root = baseActionButtonBinding6.getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Analytics.getInstance().log("Purchase Specific Theme Resume");
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        Analytics.getInstance().log("Purchase Specific Theme onPause");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }
}
