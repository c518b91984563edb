/*
 * Restores the last wallet at startup. After a 150 ms delay it reads the stored settings and maps
 * them to a LastWalletInfo. Only if personal sign is done does it copy the account and its wallet
 * app into the view model. It then always hands over to onSessionApproved.
 */
package app.viewmodel.handlers

import app.logging.AppLogger
import app.mapper.toModel
import app.model.LastWalletInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class InitialSetupCoroutine (
    private val viewModel: ConnectWalletViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ConnectWalletViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(150)
        val lastInfo = viewModel.db.dao.getSettings()
        var walletInfo: LastWalletInfo? = null
        if (lastInfo != null) {
            walletInfo = toModel(lastInfo)
        }
        // Restore the stored wallet only once its personal sign has been completed
        if (walletInfo != null && walletInfo.isPersonalSignDone) {
            viewModel.walletAccount.value = walletInfo
            viewModel.selectedWallet.value = walletInfo.walletApp
        }
        AppLogger.logError("LastWalletInfo: $walletInfo")
        // This runs even when nothing was restored, so the approved-session path still checks the
        // live session.
        ConnectWalletViewModel.onSessionApproved(viewModel)

    }
}
