package com.fennotor.ui.settings.connectwallet

import androidx.lifecycle.viewModelScope
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.settings.SettingsFragment
import com.fennotor.ui.settings.SettingsRows
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.teldevo.Session
import org.teldevo.impls.WCSession

/** A wallet connected from the settings as its user does it; the WalletConnect stand-in's session plays the wallet app. */
object ConnectedWallet {

    /** From the settings (opened from the browser when it shows): the connect wallet row, MetaMask, Connect; the wallet approves [address] and signs; back to the settings, which it returns. */
    fun connect(activity: FennotorHomeActivity, address: String): SettingsFragment {
        val screen = open(activity)
        screen.binding.metamaskChip.performClick()
        AppStart.waitFor { screen.binding.connectButton.isEnabled }
        screen.binding.connectButton.performClick()
        val wallet = FennotorApp.getSession() as WCSession
        wallet.approve(listOf(address), 1)
        AppStart.waitFor { (screen.childFragmentManager.findFragmentByTag("personal_sign_info") as PersonalSignInfoDialogFragment?)?.binding != null }
        (screen.childFragmentManager.findFragmentByTag("personal_sign_info") as PersonalSignInfoDialogFragment).binding.btnRight.performClick()
        AppStart.waitFor { wallet.pendingCalls().isNotEmpty() }
        wallet.answer(Session.MethodCall.Response(wallet.pendingCalls().single().id(), "0xsigned", null))
        AppStart.waitFor { AppSettings.accountInfo?.address == address }
        assertEquals(address, AppSettings.accountInfo?.address)
        (screen.childFragmentManager.findFragmentByTag("personal_sign_progress") as PersonalSignProgressDialogFragment).binding.primaryButton.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment && AppStart.shown(activity).isResumed }
        return AppStart.shown(activity) as SettingsFragment
    }

    /** From the settings: the connect wallet row, whose button disconnects the wallet; back to the settings. */
    fun disconnect(activity: FennotorHomeActivity) {
        open(activity).binding.connectButton.performClick()
        AppStart.waitFor { AppSettings.accountInfo == null }
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment && AppStart.shown(activity).isResumed }
    }

    /** From the settings (or the browser): the connect wallet row, once the screen has read the stored wallet. */
    fun open(activity: FennotorHomeActivity): ConnectWalletFragment {
        SettingsRows.tap(AppStart.shown(activity) as? SettingsFragment ?: SettingsRows.open(activity), R.string.settings_connect_wallet)
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.connectWalletFragment && AppStart.shown(activity).isResumed }
        val screen = AppStart.shown(activity) as ConnectWalletFragment
        // The screen first reads the stored wallet (150 ms on); a person's wallet answers later than that, so the user acts once it is done.
        AppStart.waitFor { screen.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        return screen
    }
}
