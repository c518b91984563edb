package app.syrador

import app.pridenex.WelvirelManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the stored rewards user's account on the server (it proves the number with the
 * verification id or Firebase user id it signed in with) and posts the answer to state.
 */
class DeleteAccountAction(
    private val viewState: SyraDorViewState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = WelvirelManager.getLocalUser(false) ?: return
        viewState.state.value = WelvirelManager.welvirelUserDeleteAccount(user.dialingCode, user.countryCode, user.mobileNumber,
            user.verificationId, user.firebaseUid)
    }
}
