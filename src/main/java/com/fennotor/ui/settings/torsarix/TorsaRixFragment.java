/*
 * Runs the referral-code screen for rewards. It builds an NftRewardsViewModel over the app
 * database and binds it to the layout. Clicks and LiveData observers go to separate listener
 * classes that call back into this fragment. Input errors appear on queryLayout together with an
 * error background, and showReferralError and clearError keep those two in step. Any edit to the
 * code field clears the error, as does showProgress. Each resume pushes the current account from
 * AppSettings into the view model.
 */
package com.fennotor.ui.settings.torsarix;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import base.BaseFragment;
import databinding.NftRewardsBindingBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.settings.AppSettings;

import com.fennotor.R;
import com.fennotor.repository.db.FennotorDatabase;
import com.google.android.material.snackbar.Snackbar;

import torsarix.TorsaRixClickListener;
import torsarix.TorsaRixClickListener2;
import torsarix.TorsaRixObserver;
import viewmodel.NftRewardsViewModel;
import viewmodel.NftRewardsViewModelFactory;

import weltenex.ObserverDispatcher;

import java.util.LinkedHashMap;

public final class TorsaRixFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView. clearError, showReferralError and the listeners all read it, so they
     * must run only after the view exists.
     */
    public NftRewardsBindingBase binding;
    public NftRewardsViewModel viewModel;
    public final boolean hasToolbar;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap<>();

    public TorsaRixFragment() {
        this(false, 1, null);
    }

    public TorsaRixFragment(boolean z) {
        this.hasToolbar = z;
    }

    // Without bit 0 of the mask the toolbar flag defaults to true
    public TorsaRixFragment(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // A set bit 0 picks true and ignores z. The no-argument constructor passes false with mask
        // 1: 1 & 1 is 1, so hasToolbar becomes true. With mask 0, z is kept.
        this((i & 1) != 0 ? true : z);
    }

    @Override // base.BaseFragment
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override // base.BaseFragment
    public boolean usesOwnToolbar() {
        return this.hasToolbar;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Analytics.getInstance().log("NFT REWARDS FRAGMENT - OnCreate");
        // The provider uses this fragment's own store, so the view model survives configuration
        // changes but is not shared with other fragments. The factory is what gives it the
        // database.
        this.viewModel = new ViewModelProvider(this, new NftRewardsViewModelFactory(FennotorDatabase.provider.getDatabase())).get(NftRewardsViewModel.class);
        // Inflated with no parent and attachToRoot false, because the fragment framework attaches
        // the returned root.
        NftRewardsBindingBase searchBinding = (NftRewardsBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_nft_rewards, null, false, null);
        this.binding = searchBinding;
        // With the view lifecycle owner set, LiveData in binding expressions can update the
        // layout, and those updates stop when the view is destroyed.
        searchBinding.setLifecycleOwner(getViewLifecycleOwner());
        NftRewardsBindingBase searchBinding2 = this.binding;
        NftRewardsViewModel torsaRixViewModel2 = this.viewModel;
        searchBinding2.setViewModel(torsaRixViewModel2);
        NftRewardsBindingBase searchBinding3 = this.binding;
        searchBinding3.suggestionPanel.setOnClickListener(new TorsaRixClickListener2(this, 0));
        NftRewardsBindingBase searchBinding4 = this.binding;
        searchBinding4.backIcon.setOnClickListener(new TorsaRixClickListener(this, 0));
        NftRewardsViewModel torsaRixViewModel3 = this.viewModel;
        // These observers use the view's lifecycle. They are removed at onDestroyView and added
        // again on the next onCreateView, so they do not pile up.
        torsaRixViewModel3.statusLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 4));
        NftRewardsViewModel torsaRixViewModel4 = this.viewModel;
        torsaRixViewModel4.resultLiveData.observe(getViewLifecycleOwner(), new TorsaRixObserver(this, 0));
        NftRewardsBindingBase searchBinding5 = this.binding;
        searchBinding5.submitButton.setOnClickListener(new TorsaRixClickListener2(this, 1));
        NftRewardsBindingBase searchBinding6 = this.binding;
        searchBinding6.cancelButton.setOnClickListener(new TorsaRixClickListener(this, 1));
        NftRewardsBindingBase searchBinding7 = this.binding;
        searchBinding7.closeButton.setOnClickListener(new TorsaRixClickListener2(this, 2));
        NftRewardsViewModel torsaRixViewModel5 = this.viewModel;
        torsaRixViewModel5.eventLiveData.observe(getViewLifecycleOwner(), new TorsaRixObserver(this, 1));
        NftRewardsBindingBase searchBinding8 = this.binding;
        TextView statusGuru = searchBinding8.etTorsaRixReferralCodeInput;

        // afterTextChanged fires on every edit, including ones made in code, so each change logs
        // and wipes any error on screen. The other two callbacks do nothing.
        statusGuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Analytics.getInstance().log("On etTorsaRixReferralCodeInput clicked");
                clearError();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        NftRewardsBindingBase searchBinding9 = this.binding;
        // LinkMovementMethod makes links inside the info text respond to taps. Without it the
        // links would show but not open.
        searchBinding9.referralInfoText.setClickable(true);
        NftRewardsBindingBase searchBinding10 = this.binding;
        searchBinding10.referralInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        NftRewardsBindingBase searchBinding11 = this.binding;
        View root = searchBinding11.getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        NftRewardsViewModel torsaRixViewModel = this.viewModel;
        // Read again on each resume so that account changes made elsewhere reach the view model.
        // setValue must be called on the main thread.
        torsaRixViewModel.accountLiveData.setValue(AppSettings.accountInfo);
        Analytics.getInstance().log("NFT Rewards Resume");
    }

    public final void showSnackbar(String message) {
        // The activity's content view anchors the snackbar, and requireActivity throws if the
        // fragment is detached. Duration 0 is Snackbar.LENGTH_LONG.
        View findViewById = requireActivity().findViewById(android.R.id.content);
        Snackbar.make(findViewById, message, 0).show();
    }

    /** The wrong-length (true) or invalid-code (false) error, under the name the submit click calls. */
    public final void showReferralCodeError(boolean z) {
        showReferralError(z);
    }

    /** A submit starts: the last error goes. */
    public final void showProgress() {
        clearError();
    }

    public final void clearError() {
        NftRewardsBindingBase searchBinding = this.binding;
        // Null removes the error text, and the normal input background then replaces the error
        // one.
        searchBinding.queryLayout.setError(null);
        NftRewardsBindingBase searchBinding2 = this.binding;
        searchBinding2.etTorsaRixReferralCodeInput.setBackgroundResource(R.drawable.bg_kd_nft_rewards_ref_input);
    }

    public final void showReferralError(boolean z) {
        NftRewardsBindingBase searchBinding = this.binding;
        // true gives the not-5-characters message and false the invalid-code message. Both switch
        // the field to the error background until clearError runs.
        searchBinding.queryLayout.setError(z ? getString(R.string.nft_rewards_not_5_characters) : getString(R.string.nft_rewards_invalid_code));
        NftRewardsBindingBase searchBinding2 = this.binding;
        searchBinding2.etTorsaRixReferralCodeInput.setBackgroundResource(R.drawable.bg_kd_nft_rewards_ref_input_error);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        Analytics.getInstance().log("NFT Rewards onPause");
    }
}
