/*
 * Builds a settings row from the shared material row layout plus a claim-prize widget layout; its
 * bind step only runs the base Preference binding.
 */
package com.fennotor.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fennotor.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceOccClaimPrize extends Preference {
    public PreferenceOccClaimPrize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.preference_material_kd);
        setWidgetLayoutResource(R.layout.preference_occ_claim_prize);
    }

    public PreferenceOccClaimPrize(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Follows Kotlin default-argument handling: when bit value 4 of mask is set, defStyleAttr
     * counts as omitted and 0 is used. For example, the two-argument constructor passes mask 4, so
     * 4 & 4 is nonzero and defStyleAttr becomes 0.
     */
    public PreferenceOccClaimPrize(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
    }
}
