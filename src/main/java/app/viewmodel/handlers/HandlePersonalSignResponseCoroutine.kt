package app.viewmodel.handlers

import android.os.Bundle
import app.logging.AppLogger
import com.google.gson.internal.d_2
import org.teldevo.Session
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A String result is shown as the error message; any other result is logged as an unknown
 * signature error and marks the account unverified.
 */
class HandlePersonalSignResponseCoroutine (
        private val response: Session.MethodCall.Response,
        private val viewModel: ConnectWalletViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(response: Session.MethodCall.Response, viewModel: ConnectWalletViewModel, completion: Continuation<*>?) : this(response, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        // This uses the same String check as below, so a non-String or null result logs "Unknown
        // response".
        AppLogger.logError("Last response: ${response.result as? String ?: "Unknown response"}")
        // Only a String result is passed on; anything else is reported as an unknown response
        val errorMessage = response.result as? String
        if (errorMessage != null) {
            viewModel.errorMessage.value = errorMessage
            // Returning here leaves accountVerified unchanged.
            return
        }

        val bundle = Bundle()
        bundle.putString("screen_name", "Personal Sign Progress Dialog")
        bundle.putString("action", "Signature Error - Unknown response")

        val walletInfo = viewModel.walletAccount.value
        bundle.putString("wallet_address", walletInfo?.walletAddress)
        bundle.putString("selected_wallet", walletInfo?.walletApp?.name)
        bundle.putString("selected_wallet_version", d_2.r(walletInfo?.walletApp?.packageName()))
        d_2.s("user_action", bundle)

        viewModel.accountVerified.value = false
    }
}
