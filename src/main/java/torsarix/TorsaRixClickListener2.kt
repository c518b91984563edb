/*
 * Handles three kinds of click on a TorsaRixFragment, with the branch chosen by the clickId fixed
 * at construction. Id 0 copies the user's referral link to the clipboard. Id 1 opens the
 * connect-wallet screen with a referral_code argument. Every other id validates the typed referral
 * code and sends it to the backend function useNFTGiveawayReferralCode. The submit path hides the
 * keyboard, refuses to run on an emulator and checks the code's length before showing progress and
 * calling ApiClient. The call's result goes to a TaskResultHandler built with the fragment's view
 * model and 2.
 */
package torsarix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import analytics.Analytics
import app.api.ApiClient
import androidx.navigation.fragment.findNavController
import app.logging.AppLogger
import app.settings.AppSettings
import app.viewmodel.handlers.TaskResultHandler
import com.fennotor.R
import com.google.gson.internal.y_2
import com.fennotor.ui.settings.torsarix.TorsaRixFragment

/**
 * clickId never changes after construction, so each listener instance always takes the same
 * branch; any value other than 0 or 1, including negative ones, falls into the submit branch.
 */
class TorsaRixClickListener2(val fragment: TorsaRixFragment, val clickId: Int) : View.OnClickListener
{
    override fun onClick(view : View?)
    {
        when (clickId)
        {
            0 ->
            {
                Analytics.getLogger().log("On clReferralCodeRoot clicked")
                val context = fragment.requireContext()
                // rewardsUser may have no value yet; referralLink is then null and is passed as
                // both the clip label and the clip text.
                val referralLink = fragment.viewModel.rewardsUser.value?.referralLink
                // getSystemService can return null, and the cast to ClipboardManager throws in
                // that case.
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(referralLink, referralLink))
                y_2.j(fragment, fragment.getString(R.string.referral_link_copied))
            }

            1 ->
            {
                Analytics.getLogger().log("On btnTorsaRixConnectWallet clicked")
                try
                {
                    val navController = fragment.findNavController()
                    val arguments = HashMap<String, Any?>()
                    // The key is always put, even with a null value, so containsKey is true and
                    // the bundle always carries referral_code, here as a null string.
                    arguments["referral_code"] = null
                    val bundle = Bundle()
                    if (arguments.containsKey("referral_code"))
                    {
                        bundle.putString("referral_code", arguments["referral_code"] as String?)
                    }
                    navController.navigate(R.id.action_torsaRixFragment_to_connectWalletFragment, bundle)
                }
                catch (e: Exception)
                {
                    // navigate throws when the current destination has no such action, for example
                    // after a quick second tap has already left this screen; the exception is only
                    // logged and the click does nothing.
                    AppLogger.logException(e)
                }
            }

            else ->
            {
                Analytics.getLogger().log("On ibTorsaRixSubmitCode clicked")

                // Hide the keyboard and drop the focus
                val activity = fragment.requireActivity()
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // hideSoftInputFromWindow needs the window token of a focused view, so the
                // keyboard is only hidden when some view holds focus.
                if (activity.currentFocus != null)
                {
                    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                    activity.currentFocus?.clearFocus()
                }

                // On a device flagged as an emulator the code is never validated or sent.
                if (AppSettings.instance.isProbablyRunningOnEmulator())
                {
                    Analytics.getLogger().log("On KDAppData.isProbablyRunningOnEmulator() TRUE ")
                    y_2.j(fragment, fragment.getString(R.string.nft_rewards_emulator_error))
                }
                else
                {
                    val text = fragment.binding!!.etReferralCode.text!!
                    // Length is counted after trimming: the trimmed text must be non-empty and
                    // exactly 5 characters, and the trimmed text is what is sent.
                    if (text.trim().isNotEmpty() && text.trim().length == 5)
                    {
                        fragment.showProgress()
                        val viewModel = fragment.viewModel
                        // The text is read again from the binding, giving the same trimmed value
                        // as the check above; for example "  AB12C " is sent as "AB12C".
                        val refCode = fragment.binding!!.etReferralCode.text!!.trim().toString()
                        Analytics.getLogger().log("On submitAReferralCode - refCode:$refCode")
                        viewModel.isLoading.l(true)
                        // wallet_address is null when rewardsUser has no value; mapOf keeps the
                        // null entry in the payload.
                        val data = mapOf(
                            "wallet_address" to viewModel.rewardsUser.value?.walletAddress,
                            "unique_device_id" to AppSettings.instance.uniqueDeviceId,
                            "installation_id" to AppSettings.instance.getOrCreateInstallationId(),
                            "referral_code" to refCode
                        )
                        ApiClient.callFunction("useNFTGiveawayReferralCode", data, TaskResultHandler(viewModel, 2))
                    }
                    else
                    {
                        // Reached for empty or whitespace-only input and for any trimmed length
                        // other than 5, for example "AB12" or "AB12CD".
                        fragment.showReferralCodeError(true)
                    }
                }
            }
        }
    }
}
