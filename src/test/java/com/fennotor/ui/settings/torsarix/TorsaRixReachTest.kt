package com.fennotor.ui.settings.torsarix

import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.settings.SettingsRows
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
        binding.closeButton.performClick()
        AppStart.waitFor { binding.queryLayout.error != null }
        assertEquals("This referral code is not valid.", binding.queryLayout.error.toString())
    }
}
