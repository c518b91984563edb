/*
 * Holds the sign-up form as observable fields and runs its server calls in viewModelScope.
 * Username and referral checks hand this view model to top-level suspend functions, which write
 * their results back into these fields. registerUser needs username, country and password set
 * first, because it force-unwraps them, and it reports its outcome only through errorMessage.
 * reset returns every field to its starting value.
 */
package app.syrador

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pridenex.CountryCode
import app.pridenex.WelvirelManager
import kotlinx.coroutines.launch
import viewmodel.LiveValue

class SyraDorViewModel : SyraDorViewState() {
    /**
     * String interpolation turns a null country or password into the text "null", so the key
     * itself is never null.
     */
    fun buildCacheKey(): String {
        return "${userLiveData.value?.dialCode()}${password.value}"
    }

    /**
     * Mirrors the initial values declared below, so a new sign-up starts from the same state as a
     * fresh instance.
     */
    fun reset() {
        userLiveData.value = null
        usernameAvailable.value = null
        isUsernameChecking.value = false
        referralAvailable.value = null
        loadingState.value = false
        canSubmit.value = true
        errorMessage.value = null
        termsAccepted.value = true
        username.value = null
        referralCode.value = null
        password.value = null
        pendingEmail = null
    }

    @JvmField
    var pendingEmail: String? = null
    @JvmField
    val userLiveData = LiveValue<CountryCode?>()
    val usernameAvailable = MutableLiveData<Boolean?>(null)
    val isUsernameChecking = MutableLiveData(false)
    val referralAvailable = MutableLiveData<Boolean?>(null)
    val loadingState = MutableLiveData(false)
    val canSubmit = MutableLiveData(true)
    val errorMessage = MutableLiveData<String?>(null)
    var termsAccepted = MutableLiveData(true)
    val username = MutableLiveData<String?>(null)
    val referralCode = MutableLiveData<String?>(null)
    val password = MutableLiveData<String?>(null)

    fun setCanSubmit(value: Boolean) {
        canSubmit.value = value
    }

    /**
     * Only one route is sent: with email null, pendingEmail and code go through and email is null;
     * with email set, pendingEmail and code are sent as null.
     */
    fun registerUser(code: String?, email: String?) {
        viewModelScope.launch {
            val response = WelvirelManager.registerWelvirelUser(
                username.value!!,
                userLiveData.value!!.dialCode(),
                userLiveData.value!!.countryCode(),
                password.value!!,
                if (email == null) pendingEmail else null,
                if (email == null) code else null,
                email,
                referralCode.value,
                termsAccepted.value ?: false
            )
            if (response != null) {
                if (!response.isSuccessful()) {
                    errorMessage.value = response.errorMessage
                } else {
                    // An empty string marks success, which differs from null, the state before any
                    // outcome.
                    errorMessage.value = ""
                }
            } else {
                errorMessage.value = "Unknown Error [code:8921]"
            }
        }
    }

    /** The number the text message goes to: the country's dialing code and the typed number. */
    fun getPhoneNumber(): String = buildCacheKey()

    /** Registers with the texted code (or a signed-in Firebase user id), which the server checks. */
    fun verifySmsCode(smsCode: String?, mUserId: String?) = registerUser(smsCode, mUserId)

    fun checkUsernameAvailability(name: String) {
        // Set before launching so the UI shows the check at once; the helper clears it only when
        // its answer is for the current username.
        isUsernameChecking.value = true
        viewModelScope.launch { checkUsernameAvailability(name, this@SyraDorViewModel) }
    }

    fun checkReferralCodeAvailability(code: String) {
        viewModelScope.launch { checkReferralCodeAvailability(this@SyraDorViewModel, code) }
    }
}
