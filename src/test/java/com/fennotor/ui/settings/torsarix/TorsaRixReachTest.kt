/*
 * Reaches the rewards screen from settings and checks how the server handles codes. An unknown
 * code sets an error on the input layout. A code shown to one connected wallet is accepted from a
 * second wallet, connected after the first is disconnected. The rewards helper waits until the
 * screen is resumed before it hands back the binding.
 */
package com.fennotor.ui.settings.torsarix

import app.databinding.TorsaRixBinding
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.settings.SettingsRows
import com.fennotor.ui.settings.connectwallet.ConnectedWallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the browser's settings, the free NFT rewards row opens the rewards screen; a submitted code is checked by the server. */
@RunWith(RobolectricTestRunner::class)
class TorsaRixReachTest {
    @Test
    fun theRewardsRowOpensTheScreenWhereAnUnknownCodeIsRefused() {
        val activity = AppStart.toBrowser()
        SettingsRows.tap(SettingsRows.open(activity), R.string.settings_free_nft_rewards)
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.torsaRixFragment }
        assertEquals(R.id.torsaRixFragment, activity.navController.currentDestination?.id)
        val binding = (AppStart.shown(activity) as TorsaRixFragment).binding

        binding.queryInput.setText("ZZZZZ")
        // Submitting is wired to closeButton; the error only arrives after the server answers,
        // hence the wait.
        binding.closeButton.performClick()
        AppStart.waitFor { binding.queryLayout.error != null }
        assertEquals("This referral code is not valid.", binding.queryLayout.error.toString())
    }

    @Test
    fun theCodeOneWalletShowsIsAcceptedFromAnother() {
        val activity = AppStart.toBrowser()
        SettingsRows.tap(ConnectedWallet.connect(activity, "0x00000000000000000000000000000000000014c1"), R.string.settings_free_nft_rewards)
        val shown = rewards(activity).tvReferralCode
        // The code is fetched for the connected wallet, so the text stays empty until it arrives;
        // five characters are expected.
        AppStart.waitFor { shown.text.isNotEmpty() }
        val code = shown.text.toString()
        assertEquals(5, code.length)

        activity.onBackPressedDispatcher.onBackPressed()
        // ConnectedWallet.disconnect starts from the settings screen, so the test goes back and
        // waits for that screen to be resumed.
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment && AppStart.shown(activity).isResumed }
        ConnectedWallet.disconnect(activity)
        SettingsRows.tap(ConnectedWallet.connect(activity, "0x00000000000000000000000000000000000014c2"), R.string.settings_free_nft_rewards)
        val binding = rewards(activity)
        binding.queryInput.setText(code)
        binding.closeButton.performClick()
        AppStart.waitFor { binding.tvCode1.text.toString() == code }
        assertEquals(code, binding.tvCode1.text.toString())
        // Acceptance shows as the code in tvCode1 with no error on the input layout.
        assertEquals(null, binding.queryLayout.error)
    }

    private fun rewards(activity: FennotorHomeActivity): TorsaRixBinding {
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.torsaRixFragment && AppStart.shown(activity).isResumed }
        return (AppStart.shown(activity) as TorsaRixFragment).binding as TorsaRixBinding
    }
}
