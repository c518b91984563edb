package app.syrador

import app.pridenex.WelvirelManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Logs the rewards user in with the text message's code (or a Firebase user id): the server checks
 * it and answers the stored user. loginResult gets "" on success, else the server's error.
 */
class SubmitSmsCodeCoroutine(
    private val viewModel: ImportFormState,
    private val firebaseUid: String?,
    private val smsCode: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val country = viewModel.selectedCountry.value!!
        val response = WelvirelManager.welvirelUserLogin(country.dialCode(), country.countryCode(), viewModel.phoneNumber.value!!,
            firebaseUid, if (firebaseUid == null) viewModel.storedVerificationId else null, smsCode)
        viewModel.loginResult.value = when {
            response == null -> "Unknown Error"
            response.isSuccessful() -> ""
            else -> response.errorMessage
        }
    }
}
