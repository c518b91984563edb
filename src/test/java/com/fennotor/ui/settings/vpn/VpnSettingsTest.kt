/*
 * Runs the VPN settings screen on a fixed phone-sized configuration with three servers listed. The
 * open helper turns the feature on, taps the row and waits for the list. connect taps a server,
 * answers the consent request once per test, and waits for the button to read disconnect.
 * backToSettings returns the resumed settings screen. tearDown stops the shared VpnThread and
 * resets AppSettings.ready, so the next test starts disconnected.
 */
package com.fennotor.ui.settings.vpn

import android.app.Activity
import android.os.Looper
import android.view.View
import app.settings.AppSettings
import app.vpn.ui.ServerListAdapter
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.settings.SettingsFragment
import com.fennotor.ui.settings.SettingsRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import tunnel.VpnThread

/** Settings > VPN with a theme that has the VPN feature, on the OpenVPN core stand-in; a phone's screen, tall enough for the list under the statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class VpnSettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test answers the consent request only on
     * its first connect.
     */
    private var consented = false

    @After
    fun tearDown() {
        VpnThread.instance.stopThread()
        // The stand-in records the state on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Reset by hand because the asserts read this shared flag as the connection state.
        AppSettings.ready = false
    }

    /** Taps the VPN row of Settings (opened from the browser unless given). */
    private fun open(activity: FennotorHomeActivity, settings: SettingsFragment = SettingsRows.open(activity)): VpnSettingsFragment {
        AppSettings.walletState!!.vpn = true
        SettingsRows.tap(settings, R.string.settings_vpn)
        // The screen is treated as usable once its adapter holds all three servers.
        AppStart.waitFor { ((AppStart.shown(activity) as? VpnSettingsFragment)?.binding?.recordList?.adapter as? ServerListAdapter)?.currentList?.size == 3 }
        return AppStart.shown(activity) as VpnSettingsFragment
    }

    /** Taps the server's row and waits until the screen shows it connected. */
    private fun connect(vpn: VpnSettingsFragment, server: String) {
        val list = vpn.binding.recordList
        val position = (list.adapter as ServerListAdapter).currentList.indexOfFirst { it.name == server }
        list.scrollToPosition(position)
        AppStart.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The first connection asks for the user's consent, which the system then remembers.
        if (!consented) {
            // Feeds RESULT_OK back for the permission intent the view model exposed, as if the
            // user accepted the system dialog. setPrepareResult(null) then makes later prepare
            // calls report that consent was already given.
            shadowOf(vpn.requireActivity()).receiveResult(vpn.viewModel.vpnPermissionIntent.value!!, Activity.RESULT_OK, null)
            ShadowVpnService.setPrepareResult(null)
            consented = true
        }
        AppStart.waitFor { vpn.binding.actionButton.text.toString() == vpn.getString(R.string.vpn_disconnect) }
        assertEquals(vpn.getString(R.string.vpn_connected), vpn.binding.emailText.text.toString())
    }

    private fun backToSettings(activity: FennotorHomeActivity): SettingsFragment {
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { AppStart.shown(activity) is SettingsFragment && AppStart.shown(activity).isResumed }
        return AppStart.shown(activity) as SettingsFragment
    }

    @Test
    fun theConnectionButtonDisconnects() {
        val activity = AppStart.toBrowser()
        val vpn = open(activity)
        connect(vpn, "Frankfurt")

        vpn.binding.actionButton.performClick()
        AppStart.waitFor { vpn.binding.emailText.text.toString() == vpn.getString(R.string.vpn_disconnected) }
        assertEquals(vpn.getString(R.string.vpn_disconnected), vpn.binding.emailText.text.toString())
        // Disconnecting clears the ready flag and hides the content panel; the settings row then
        // has no summary.
        assertFalse(AppSettings.ready)
        assertEquals(View.GONE, vpn.binding.contentPanel.visibility)
        val settings = backToSettings(activity)
        assertNull(settings.vpn.summary)

        // Reconnecting after a disconnect must work without a second consent, since consented
        // stays true.
        connect(open(activity, settings), "Frankfurt")
    }

    @Test
    fun aReopenedScreenMarksTheServerChosenLast() {
        val activity = AppStart.toBrowser()
        val vpn = open(activity)
        connect(vpn, "Frankfurt")
        // Switches servers while connected; the helper skips consent and again waits for the
        // disconnect label.
        connect(vpn, "Tokyo")
        val settings = backToSettings(activity)
        // The summary is filled asynchronously after returning, so the test waits for it before
        // comparing it with the formatted string for Tokyo.
        AppStart.waitFor { settings.vpn.summary != null }
        assertEquals(settings.getString(R.string.vpn_connected_to_name, "Tokyo"), settings.vpn.summary)

        val reopened = open(activity, settings)
        // errorText shows the last chosen server's name once the reopened screen has loaded it.
        AppStart.waitFor { reopened.binding.errorText.text.isNotEmpty() }
        assertEquals("Tokyo", reopened.binding.errorText.text.toString())
        // The switch left the tunnel connected, and the reopened screen says so.
        assertEquals(reopened.getString(R.string.vpn_connected), reopened.binding.emailText.text.toString())
        assertEquals(reopened.getString(R.string.vpn_disconnect), reopened.binding.actionButton.text.toString())
        assertEquals(View.VISIBLE, reopened.binding.contentPanel.visibility)
    }
}
