/*
 * Builds a settings row with a reward indicator, and a click on the row navigates to
 * torsaRixFragment. The indicator shows only when AppSettings holds an applied giveaway referral
 * that is still pending a wallet connection. onBindViewHolder sets the indicator's visibility and
 * stores the bound row view. onClick finds the NavController from that stored view, so a click
 * only works after at least one bind has happened.
 */
package com.fennotor.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.settings.AppSettings;

import com.fennotor.R;
import com.fennotor.repository.firebasefunctions.response.FmReferralObject;

public final class PreferenceTorsaRix extends Preference {
    /** The row as last bound; the click finds the navigation host from it. */
    private View rowView;

    public PreferenceTorsaRix(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both constructors end here, so every instance gets the same row layout and rewards widget
     * layout.
     */
    public PreferenceTorsaRix(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setLayoutResource(R.layout.preference_material_kd);
        setWidgetLayoutResource(R.layout.preference_free_nft_rewards);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View findViewById = holder.findViewById(R.id.ltSettingsRewardIndicator);
        AppSettings appSettings = AppSettings.instance;
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE: with no referral, or one not pending, the value is
        // 8 and the indicator collapses without keeping its space.
        if (appSettings.getAppliedGiveawayReferral() != null) {
            FmReferralObject appliedGiveawayReferral = appSettings.getAppliedGiveawayReferral();
            if (appliedGiveawayReferral.isPendingWalletConnection()) {
                i = 0;
            } else {
                i = 8;
            }
        } else {
            i = 8;
        }
        findViewById.setVisibility(i);
        rowView = holder.itemView;
    }

    /**
     * The row opens the NFT rewards screen, the one the indicator above tells about.
     */
    @Override
    protected void onClick() {
        Navigation.findNavController(rowView).navigate(R.id.torsaRixFragment);
    }
}
