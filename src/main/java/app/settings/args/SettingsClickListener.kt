/*
 * Handles clicks and value changes for the settings screen's preferences on behalf of a
 * SettingsFragment. Clicks are routed by the kind passed at construction: each number navigates to
 * another screen, hands a fixed link to y_2.g, or starts wallet connection, and unlisted kinds
 * show a coming-soon snackbar. Value changes ignore kind and are gated by the scam protection flag
 * in WalletManager.walletState, which decides whether the new value is kept. Navigation failures
 * are caught and passed to AppLogger instead of propagating.
 */
package app.settings.args

import android.content.Context
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import analytics.Analytics
import app.dialogs.DialogHelper
import androidx.navigation.fragment.findNavController
import app.logging.AppLogger
import app.pridenex.WelvirelManager
import app.wallet.WalletManager
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.ui.settings.SettingsFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.internal.y_2
import java.util.HashMap

class SettingsClickListener(
    val groupDirectionsFragment: SettingsFragment,
    val kind: Int
) :
    Preference.OnPreferenceClickListener,
    Preference.OnPreferenceChangeListener {

    /**
     * The return value follows the Preference contract: true lets the new value be saved, false
     * rejects it and leaves the switch as it was.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        with(groupDirectionsFragment) {
            // A null walletState or a null flag lands in the else branch, so the change is refused
            // rather than guessed.
            when (WalletManager.walletState?.scamProtection) {
                true -> {
                    // The cast throws if the preference delivers anything but a Boolean, so this
                    // listener only fits switch-style preferences.
                    newValue as Boolean
                    if (!newValue) {
                        // Turning protection off is still allowed; the dialog only warns, and the
                        // flag below is stored alongside the change.
                        DialogHelper.showDialog(
                            requireContext(),
                            getString(R.string.scam_protection_warning_title),
                            getString(R.string.scam_protection_warning_message)
                        )
                        // Reads the stored flag; the value is not used
                        val context = FennotorApp.appContext!!
                        context.getSharedPreferences(
                            context.packageName + "_preferences",
                            Context.MODE_PRIVATE
                        ).getBoolean("KEY_HAS_SCAM_PROTECTION_TURNED_OFF", false)
                        // Remembered, so that the theme features check does not turn protection on again.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("KEY_HAS_SCAM_PROTECTION_TURNED_OFF", true).apply()
                        Analytics.getInstance().log("Scam Protection turned OFF")
                    } else {
                        Analytics.getInstance().log("Scam Protection turned ON")
                    }
                    return true
                }
                false -> {

                    // Protection is not unlocked in the wallet, so the user sees a snackbar and
                    // the switch keeps its old value.
                    showSnackbar(R.string.theme_feature_blocked_scam_protection)
                    return false
                }
                else -> {
                    y_2.j(this, "Something went wrong please restart the application! [code:23403]")
                    return false
                }
            }
        }
    }

    /**
     * Every branch returns true, so the click counts as handled whatever kind is; kind 1 and any
     * other unlisted value fall to the coming-soon snackbar.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            0 -> {
                SettingsFragment.onSetAsDefaultBrowserClicked(groupDirectionsFragment, preference)
            }
            2 -> {
                with(groupDirectionsFragment) {
                    // The !! throws if walletState has not been loaded, and that throw is outside
                    // the try, so only navigation errors are logged here.
                    when (WalletManager.walletState!!.vpn) {
                        true -> {
                            try {
                                // navigate throws IllegalArgumentException when the action is not
                                // reachable from the current destination; that is logged instead
                                // of crashing.
                                findNavController()
                                    .navigate(R.id.action_settingsFragment_to_vpnSettingsFragment, Bundle())
                            } catch (e: java.lang.Exception) {
                                AppLogger.logException(e)
                            }
                        }
                        false -> {
                            showSnackbar(R.string.theme_feature_blocked_vpn)
                        }
                    }
                }
            }
            3 -> {
                try {
                    with(groupDirectionsFragment) {
                        findNavController()
                            .navigate(R.id.action_settingsFragment_to_NDCRedirectionsFragment, Bundle())

                    }
                } catch (e: java.lang.Exception) {
                    AppLogger.logException(e)
                }
            }
            4 -> {
                try {
                    with(groupDirectionsFragment) {
                        findNavController()
                            .navigate(R.id.action_settingsFragment_to_bookmarkFragment, Bundle())

                    }
                } catch (e: java.lang.Exception) {
                    AppLogger.logException(e)
                }
            }
            5 -> {
                Analytics.getInstance().log("Tiktok Clicked")
                y_2.g(groupDirectionsFragment, "https://www.tiktok.com/@example-account")
            }
            6 -> {
                // Only a present user value opens the winner screen; otherwise y_2.j is called
                // with a log-in message.
                if (WelvirelManager.userLiveData.value != null) {
                    try {
                        groupDirectionsFragment.findNavController()
                            .navigate(R.id.action_global_occWinnerFragment, null)
                    } catch (e: Exception) {
                        AppLogger.logException(e)
                    }
                } else {
                    y_2.j(groupDirectionsFragment, "No user found please log in first!!!")
                }
            }
            7 -> {
                Analytics.getInstance().log("Twitter Clicked")
                y_2.g(groupDirectionsFragment, "https://www.twitter.com/example-account")
            }
            8 -> {
                Analytics.getInstance().log("Contact us Clicked")
                y_2.g(groupDirectionsFragment, "https://www.app.example/Contact-Us")
            }
            9 -> {
                try {
                    connectWallet()
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            else -> {
                // The snackbar is anchored on the activity's content view; the !! makes a missing
                // view throw at once.
                Snackbar.make(
                    groupDirectionsFragment.requireActivity().findViewById<android.view.View>(android.R.id.content)!!,
                    R.string.warning_coming_soon,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }



        return true
    }

    // Opens the wallet connection screen without a referral code
    private fun connectWallet() {
        val navController = groupDirectionsFragment.findNavController()
        // The map always holds referral_code mapped to null, so containsKey is true and the bundle
        // gets the key with a null string; the destination sees the key present but without a
        // value.
        val map = HashMap<String, Any?>()
        map["referral_code"] = null
        val bundle = Bundle()
        if (map.containsKey("referral_code")) {
            bundle.putString("referral_code", map["referral_code"] as String?)
        }
        navController.navigate(R.id.action_settingsFragment_to_connectWalletFragment, bundle)
    }

}
