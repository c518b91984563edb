/*
 * Observes boolean values for the TorsaRix fragment, with the mode choosing the handler. Mode 0
 * switches between the search bar and the root layout. Any other mode clears the referral error
 * once a true value arrives.
 */
package torsarix;

import androidx.lifecycle.Observer;

import databinding.NftRewardsBindingBase;

import com.fennotor.ui.settings.torsarix.TorsaRixFragment;

import viewmodel.NftRewardsViewModel;

public final class TorsaRixObserver implements Observer {
    public final TorsaRixFragment fragment;
    public final int mode;

    public TorsaRixObserver(TorsaRixFragment torsaRixFragment, int i) {
        this.mode = i;
        this.fragment = torsaRixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                TorsaRixUi(this.fragment, (Boolean) obj);
                return;
            default:
                TorsaRixNfts(this.fragment, (Boolean) obj);
                return;
        }
    }

    private final void TorsaRixNfts(TorsaRixFragment torsaRixFragment, Boolean bool) {
        TorsaRixFragment torsaRixFragment2 = torsaRixFragment;
        // The value is unboxed without a null check, so this mode expects non-null values; false
        // leaves the error state unchanged.
        if (bool.booleanValue()) {
            torsaRixFragment2.showReferralError(false);
            NftRewardsViewModel viewModel = torsaRixFragment2.viewModel;
            // After the error is hidden, FALSE is passed to the view model's referralErrorState
            // through its l method.
            viewModel.referralErrorState.l(Boolean.FALSE);
        }
    }

    private final void TorsaRixUi(TorsaRixFragment torsaRixFragment, Boolean bool) {
        TorsaRixFragment torsaRixFragment2 = torsaRixFragment;
        Boolean bool2 = bool;
        // A null value leaves both views as they are.
        if (bool2 == null) {
            return;
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so true shows only the search bar and
        // false shows only the root layout.
        if (bool.booleanValue()) {
            NftRewardsBindingBase searchBinding = torsaRixFragment2.binding;
            searchBinding.searchBar.setVisibility(0);
            NftRewardsBindingBase searchBinding2 = torsaRixFragment2.binding;
            searchBinding2.rootLayout.setVisibility(8);
            return;
        }
        NftRewardsBindingBase searchBinding3 = torsaRixFragment2.binding;
        searchBinding3.searchBar.setVisibility(8);
        NftRewardsBindingBase searchBinding4 = torsaRixFragment2.binding;
        searchBinding4.rootLayout.setVisibility(0);
    }
}
