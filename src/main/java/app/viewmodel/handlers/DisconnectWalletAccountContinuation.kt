package app.viewmodel.handlers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What TaskResultHandler kind 0 launches once the backend has disconnected the wallet account:
 * the view model forgets the account and trims the stored history.
 */
class DisconnectWalletAccountContinuation(
        private val viewModel: ConnectWalletViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.callDisconnectWalletAccount()
}
