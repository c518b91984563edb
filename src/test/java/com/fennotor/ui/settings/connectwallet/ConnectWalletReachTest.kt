/*
 * Drives the connect-wallet screen end to end in a Robolectric activity. The test reaches the
 * screen through ConnectedWallet.open, picks the wallet chip and waits for Connect to be enabled.
 * It then checks that the view intent handed to the wallet's package carries a wc link. Finally it
 * approves the session from the app's own WCSession and copies the resulting address.
 */
package com.fennotor.ui.settings.connectwallet

import android.content.ClipboardManager
import android.content.Intent
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.ui.AppStart
import com.fennotor.ui.settings.SettingsRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.teldevo.impls.WCSession

/**
 * From the browser's settings, the connect wallet row opens the wallet screen; MetaMask and Connect hand the session link to
 * MetaMask; once the wallet approves, the copy icon copies its address.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectWalletReachTest {
    @Test
    fun theConnectWalletRowOpensTheScreenWhoseConnectOpensTheChosenWalletAndCopyTakesItsAddress() {
        val activity = AppStart.toBrowser()
        // Drops the activities started while the browser came up, so the next started activity
        // read below is the one that Connect launches.
        shadowOf(activity).clearNextStartedActivities()
        val binding = ConnectedWallet.open(activity).binding
        assertEquals(R.id.connectWalletFragment, activity.navController.currentDestination?.id)

        binding.metamaskChip.performClick()
        AppStart.waitFor { binding.connectButton.isEnabled }
        binding.connectButton.performClick()
        // The launch happens asynchronously, so the test peeks until it is there;
        // nextStartedActivity then takes it off the queue.
        AppStart.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val wallet = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, wallet.action)
        assertEquals("io.metamask", wallet.`package`)
        assertEquals("wc", wallet.data!!.scheme)

        (FennotorApp.getSession() as WCSession).approve(listOf("0x5a5a"), 1)
        // The copy icon has nothing to copy until the view model holds the approved wallet info.
        AppStart.waitFor { binding.viewModel!!.walletInfo.value != null }
        binding.copyIcon.performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("0x5a5a", clip.getItemAt(0).text.toString())
        val copied = activity.getString(R.string.wallet_address_copied)
        AppStart.waitFor { SettingsRows.find(activity.window.decorView, copied) != null }
        assertNotNull(SettingsRows.find(activity.window.decorView, copied))
    }
}
