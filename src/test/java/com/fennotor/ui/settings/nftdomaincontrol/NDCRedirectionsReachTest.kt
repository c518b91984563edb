/*
 * Walks from the browser's settings to the redirections screen through its row. It then taps the
 * account panel (the scroll container) and expects navigation to the connect-wallet screen, since
 * this fresh start has no wallet connected.
 */
package com.fennotor.ui.settings.nftdomaincontrol

import android.view.View
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.settings.SettingsRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the browser's settings, the NFT domain control row opens the redirections screen; with no wallet, its account panel opens the wallet connection. */
@RunWith(RobolectricTestRunner::class)
class NDCRedirectionsReachTest {
    @Test
    fun theDomainControlRowOpensRedirectionsWhoseAccountPanelAsksForAWallet() {
        val activity = AppStart.toBrowser()
        SettingsRows.tap(SettingsRows.open(activity), R.string.settings_nft_domain_control)
        // Navigation settles asynchronously, so waitFor polls for the destination, and the assert
        // after it turns a timeout into a plain mismatch.
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.NDCRedirectionsFragment }
        assertEquals(R.id.NDCRedirectionsFragment, activity.navController.currentDestination?.id)

        (AppStart.shown(activity) as NDCRedirectionsFragment).requireView().findViewById<View>(R.id.scrollContainer).performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.connectWalletFragment }
        assertEquals(R.id.connectWalletFragment, activity.navController.currentDestination?.id)
    }
}
