/*
 * A second click-and-change listener for the settings screen, again keyed by the kind given at
 * construction. Clicks navigate to search settings, the free-money and leaderboard screens or the
 * theme screen, or pass fixed links to y_2.g, with navigation errors logged through AppLogger.
 * Changes with kind 0 guard the application lock behind the wallet's applicationLock flag and the
 * device's biometric state, and every other kind guards ad blocking behind the adBlocking flag.
 * Turning the lock off is never accepted directly: it starts a biometric prompt and returns false.
 */
package app.settings.args

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.preference.Preference
import analytics.Analytics
import app.biometric.BiometricHelper
import app.dialogs.DialogHelper
import androidx.navigation.fragment.findNavController
import app.logging.AppLogger
import androidx.navigation.ActionOnlyNavDirections
import app.pridenex.WelvirelManager
import app.wallet.WalletManager
import com.fennotor.R
import com.fennotor.ui.settings.SettingsFragment
import com.google.gson.internal.y_2

class SettingsPreferenceHandler(
    val groupDirectionsFragment: SettingsFragment,
    val kind: Int
) :
    Preference.OnPreferenceClickListener,
    Preference.OnPreferenceChangeListener {

    /**
     * Returns true except in kind 2 when default search is unlocked, where it returns false after
     * navigating, even if navigation threw; any kind not listed, including 0 and 1, opens the
     * theme screen.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            2 -> {
                with(groupDirectionsFragment) {
                    // The !! throws if walletState is null, and this is outside the try, so that
                    // exception reaches the caller.
                    if (WalletManager.walletState!!.defaultSearch) {
                        try {
                            findNavController()
                                .navigate(R.id.action_settingsFragment_to_searchSettingsFragment, Bundle())
                        } catch (e: Exception) {
                            AppLogger.logException(e)
                        }
                        return false
                    } else {
                        // The feature is locked, so the snackbar explains it and control falls
                        // through to return true.
                        showSnackbar(R.string.theme_feature_blocked_default_search)
                    }
                }
            }
            3 -> {
                try {
                    // Exceptions from either navigate call inside onFreeMoneyClick are logged, not
                    // rethrown.
                    onFreeMoneyClick()
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            4 -> {
                try {
                    onLeaderBoardClick()

                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            5 -> {
                Analytics.getInstance().log("Youtube Clicked")
                y_2.g(groupDirectionsFragment, "https://www.youtube.com/c/example-channel")
            }
            6 -> {
                Analytics.getInstance().log("Discord Clicked")
                y_2.g(groupDirectionsFragment, "https://discord.gg/example-invite")
            }
            else -> {
                try {
                    groupDirectionsFragment.findNavController()
                        .navigate(R.id.action_settingsFragment_to_fennotorThemeFragment, Bundle())
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }
        return true
    }

    /**
     * Navigates to the leaderboard; callers must catch errors, as onPreferenceClick does.
     */
    private fun onLeaderBoardClick() {
        groupDirectionsFragment.findNavController()
            .navigate(R.id.action_settingsFragment_to_occLeaderboardFragment, Bundle())
    }

    /**
     * Logged-in users go to the registered free-money screen, others to the plain free-money
     * screen; ActionOnlyNavDirections passes no arguments either way.
     */
    private fun onFreeMoneyClick() {
        if (WelvirelManager.isLoggedIn) {
            with(groupDirectionsFragment) {
                findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_occFreeMoneyRegisteredFragment))
            }
        } else {
            with(groupDirectionsFragment) {
                findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_occFreeMoneyFragment))
            }
        }
    }

    /**
     * Kind 0 handles the app lock switch and any other kind is treated as the ad-blocking switch;
     * returning false keeps the old value, true saves newValue.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        return when (kind) {
            0 -> {
                with(groupDirectionsFragment) {
                    // A null walletState or flag reaches else, which logs and reports code 23402
                    // and rejects the change.
                    when (WalletManager.walletState?.applicationLock) {
                        true -> {
                            // getBiometricStatus is defined on the fragment; only success,
                            // none-enrolled and hardware-unavailable get their own handling, and
                            // any other status silently rejects the change.
                            when (getBiometricStatus()) {
                                BiometricManager.BIOMETRIC_SUCCESS -> {
                                    // The cast throws for non-Boolean values. Enabling is accepted
                                    // at once; disabling returns false so the lock stays on,
                                    // leaving the outcome to BioSuccessHandler and BioErrorHandler
                                    // after the prompt.
                                    if (newValue as Boolean) {
                                        Analytics.getInstance().log("AppLock Enabled")
                                        true
                                    } else {
                                        BiometricHelper.createBiometricPrompt(
                                            requireActivity() as AppCompatActivity,
                                            BioSuccessHandler(this),
                                            BioErrorHandler(this)
                                        ).apply {
                                            authenticate(BiometricHelper.createPromptInfo(requireActivity() as AppCompatActivity))
                                        }
                                        Analytics.getInstance().log("AppLock - Asking for bio")
                                        false
                                    }
                                }
                                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                                    // On API 30 (R) and later an AlertDialog is built with
                                    // EnrollCredentialsClickListener on the positive button and
                                    // DisableAppLockClickListener on the negative; older versions
                                    // get a single-action DialogHelper dialog with only the enroll
                                    // listener.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        val activity = requireActivity()
                                        val message = getString(R.string.no_bio_login_set_warning)
                                        var positiveText: String? = getString(R.string.bio_setup_action_title)
                                        val positiveListener = EnrollCredentialsClickListener(this, 0)
                                        val negativeText = getString(R.string.cancel)
                                        val negativeListener = DisableAppLockClickListener(this, 1)
                                        val builder = AlertDialog.Builder(activity)
                                        builder.setMessage(message)
                                        builder.setTitle(null)
                                        if (positiveText == null) {
                                            positiveText = builder.context.getString(R.string.ok)
                                        }
                                        builder.setPositiveButton(positiveText, positiveListener)
                                        builder.setNegativeButton(negativeText, negativeListener)
                                        // setCancelable(false) means the dialog closes only
                                        // through one of its two buttons.
                                        builder.setCancelable(false)
                                        builder.create().show()
                                    } else {
                                        DialogHelper.showDialog(
                                            requireActivity(),
                                            null,
                                            getString(R.string.no_bio_login_set_warning),
                                            getString(R.string.bio_setup_action_title),
                                            EnrollCredentialsClickListener(this, 1)
                                        )
                                    }
                                    // The switch change is rejected in both cases; nothing here
                                    // turns the lock on.
                                    false
                                }
                                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                                    // y_2.i receives the hardware-unavailable string, and the
                                    // switch keeps its old value.
                                    y_2.i(this, R.string.bio_not_available)
                                    false
                                }
                                else -> {
                                    false
                                }
                            }
                        }
                        false -> {
                            showSnackbar(R.string.theme_feature_blocked_application_lock)
                            false
                        }
                        else -> {
                            // The same text goes to analytics and to y_2.j, so the code number
                            // appears in both.
                            Analytics.getInstance().log("Something went wrong please restart the application! [code:23402]")
                            y_2.j(this, "Something went wrong please restart the application! [code:23402]")
                            false
                        }
                    }
                }
            }
            else -> {
                with(groupDirectionsFragment) {
                    // This is the same gate as the app-lock branch: a null state or flag reaches
                    // else with code 23403, the code SettingsClickListener also uses for its null
                    // case.
                    when (WalletManager.walletState?.adBlocking) {
                        true -> {
                            newValue as Boolean
                            if (!newValue) {
                                // Turning ad blocking off is still accepted; the dialog only warns
                                // before true is returned.
                                DialogHelper.showDialog(
                                    requireContext(),
                                    getString(R.string.ad_tracker_blocking),
                                    getString(R.string.ad_blocking_warning_message)
                                )
                                Analytics.getInstance().log("Ad Blocking turned OFF")
                            } else {
                                Analytics.getInstance().log("Ad Blocking turned ON")
                            }
                            true
                        }
                        false -> {
                            // The feature is locked in the wallet, so a snackbar explains it and
                            // the change is refused.
                            showSnackbar(R.string.theme_feature_blocked_ad_blocking)
                            false
                        }
                        else -> {
                            y_2.j(this, "Something went wrong please restart the application! [code:23403]")
                            false
                        }
                    }
                }
            }
        }

    }
}
