package app.viewmodel.handlers

import analytics.Analytics
import app.logging.AppLogger

class SessionClosedCoroutine (
        private val viewModel: ConnectWalletViewModel
) {
    suspend fun run() {
        AppLogger.logError("Disconnected")
        // backup() runs before walletAccount is cleared.
        viewModel.getDb().dao.clearShelves()
        Analytics.getInstance().log("On Last wallet info cleared")
        viewModel.walletAccount.value = null
    }
}
