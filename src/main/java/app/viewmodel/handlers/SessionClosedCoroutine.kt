/*
 * Handles a closed session: it logs the event, calls clearShelves on the DAO, records the clearing
 * in analytics and sets walletAccount to null.
 */
package app.viewmodel.handlers

import analytics.Analytics
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope

class SessionClosedCoroutine (
        private val viewModel: ConnectWalletViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        AppLogger.logError("Disconnected")
        viewModel.db.dao.clearShelves()
        Analytics.getInstance().log("On Last wallet info cleared")
        viewModel.walletAccount.value = null
    }
}
