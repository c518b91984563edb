/*
 * Binds the PreferenceTorsaRix row outside any settings screen. It builds the app object by hand
 * and attaches Robolectric's application as its base context. It then inflates the row layout with
 * the rewards widget in its widget frame. It binds that same view three times, each with a
 * different saved referral JSON, and shows that the indicator follows the referral's status field.
 */
package com.fennotor.ui.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import com.fennotor.R
import com.fennotor.core.FennotorApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** The free NFT rewards row marks a referral that waits for a wallet connection, and nothing else. */
@RunWith(RobolectricTestRunner::class)
class PreferenceTorsaRixTest {
    @Test
    fun indicatorShowsOnlyForAReferralWaitingForTheWallet() {
        val context = RuntimeEnvironment.getApplication()
        val app = FennotorApp()
        // attachBaseContext is not public, so reflection is the way to give the hand-made app a
        // base context.
        ReflectionHelpers.callInstanceMethod<Any>(app, "attachBaseContext",
            ReflectionHelpers.ClassParameter.from(Context::class.java, context))
        // Code that reaches the app through FennotorApp.instance gets this attached object.
        FennotorApp.instance = app
        val preference = PreferenceTorsaRix(context, null)
        val row = LayoutInflater.from(context).inflate(R.layout.preference_material_kd, null)!!
        // The widget goes into android.R.id.widget_frame, where the preference framework puts a
        // row's widget, so the indicator is found inside the row.
        LayoutInflater.from(context).inflate(R.layout.preference_free_nft_rewards, row.findViewById<LinearLayout>(android.R.id.widget_frame))
        val indicator = row.findViewById<View>(R.id.ltSettingsRewardIndicator)!!
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)

        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row))
        // With no referral saved, the indicator is hidden.
        assertEquals(View.GONE, indicator.visibility)

        // commit writes at once, so the next bind reads the new value.
        prefs.edit().putString("KEY_APPLIED_GIVEAWAY_REFERRAL", """{"code":"OWL12","status":"pending-wallet-connection"}""").commit()
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row))
        assertEquals(View.VISIBLE, indicator.visibility)

        prefs.edit().putString("KEY_APPLIED_GIVEAWAY_REFERRAL", """{"code":"OWL12","status":"approved"}""").commit()
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row))
        // The same code with another status hides the indicator again, so it depends on the status
        // and not on a referral merely being present.
        assertEquals(View.GONE, indicator.visibility)
    }
}
