/*
 * Handles an approved wallet session. It first logs the event with the first approved account and
 * the selected wallet, and stops if the session has no approved accounts. Otherwise it stores a
 * new unsigned LastWalletInfo, unless the stored one already has personal sign done. It then
 * reloads the stored settings into walletAccount and sets isVerifying while signing is still
 * pending.
 */
package app.viewmodel.handlers

import android.os.Bundle
import analytics.Analytics
import app.logging.AppLogger
import app.mapper.toModel
import app.model.LastWalletInfo
import com.fennotor.core.FennotorApp
import com.google.gson.internal.d_2
import kotlinx.coroutines.CoroutineScope

class SessionApprovedCoroutine (
    private val viewModel: ConnectWalletViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val bundle = Bundle()
        bundle.putString("screen_name", "Connect Wallet Screen")
        bundle.putString("action", "On wallet Connected - Step 1")
        bundle.putString("wallet_address", FennotorApp.getSession().approvedAccounts()?.firstOrNull())
        bundle.putString("selected_wallet", viewModel.selectedWallet.value?.name)
        bundle.putString("selected_wallet_version", d_2.r(viewModel.selectedWallet.value?.packageName()))
        d_2.s("user_action", bundle)

        Analytics.getInstance().log("On wallet Connected: ${FennotorApp.getSession().approvedAccounts()}")
        AppLogger.logError("Connected: " + FennotorApp.getSession().approvedAccounts())

        // A null or empty account list ends here, so the [0] below always has an element.
        if(FennotorApp.getSession().approvedAccounts().isNullOrEmpty()) return
        val lastInfo = viewModel.db.dao.getSettings()
        var lastWallet: LastWalletInfo? = null
        if (lastInfo != null) {
            lastWallet = toModel(lastInfo)
        }

        // Store a fresh, not yet signed entry for the newly connected account
        if (lastWallet?.isPersonalSignDone!=true) {
            val info = LastWalletInfo(
                System.currentTimeMillis(),
                FennotorApp.getSession().approvedAccounts()!![0],
                viewModel.selectedWallet.value!!,
                false,
                "",
                "",
                null
            )
            ConnectWalletViewModel.saveWalletAccount(viewModel, info)
        }
        // The entry is read back from the database instead of reusing info, so walletAccount shows
        // whatever was actually stored.
        val res = viewModel.db.dao.getSettings()
        viewModel.walletAccount.value = if (res != null) { toModel(res) } else { null }
        if(viewModel.walletAccount.value!!.isPersonalSignDone != true) viewModel.isVerifying.value = true
    }
}
