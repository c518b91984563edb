/*
 * Exercises the rewards account flows under Robolectric against Firebase phone auth and the app's
 * server functions. It covers registering, logging in, claiming a won round, deleting the account,
 * checking a username and saving the winners list. The login, claim, delete and username tests
 * begin with the register helper. It requests a verification id through sendSms, reads the
 * matching code from PhoneAuthStore and calls registerUser. Results arrive as LiveData values, and
 * waitFor idles the main looper until one appears. The win helper writes the winner document that
 * the claim tests rely on and that a successful claim is expected to remove.
 */
package app.syrador

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.model.WelvirelEndEvent
import app.pridenex.CountryCode
import app.pridenex.WelvirelManager
import app.api.ApiClient
import app.settings.TaskResultCallback
import com.fennotor.repository.db.FennotorDatabase
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Documents
import standin.PhoneAuthStore
import syrador.ClaimSubmitCoroutine
import syrador.OccClaimFormViewModel
import java.util.concurrent.TimeUnit

/** The rewards account jobs (register, login, claim, delete, winners) against the Auth and Functions stand-ins; the screens' register and login succeed in OccFreeMoneyReachTest. */
@RunWith(RobolectricTestRunner::class)
class RewardsAccountTest {

    /**
     * Up to 500 rounds of idle plus 10 ms. It returns the first non-null value, or null on
     * timeout; callers turn that null into a failure with !! or an assertion.
     */
    private fun <T> waitFor(value: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Sends a text message to the number as the register and login screens do; returns its verification id. */
    private fun sendSms(phone: String): String {
        var id: String? = null
        // verifyPhoneNumber answers through callbacks, and only onCodeSent is used. The closure
        // stores the verification id in id, where waitFor picks it up.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber(phone).setTimeout(120L, TimeUnit.SECONDS)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) { id = verificationId }
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(exception: FirebaseException) {}
            }).build())
        return waitFor { id }!!
    }

    private fun register(name: String, number: String, referral: String? = null): SyraDorViewModel {
        val viewModel = SyraDorViewModel()
        viewModel.userLiveData.value = CountryCode.UK
        viewModel.username.value = name
        viewModel.password.value = number
        viewModel.referralCode.value = referral
        // The number gets CountryCode.UK's dial code in front before sending. The returned
        // verification id is kept in pendingEmail, as the field stands, and is used again to look
        // up the code.
        viewModel.pendingEmail = sendSms(viewModel.userLiveData.value!!.dialCode() + number)
        viewModel.registerUser(PhoneAuthStore.smsCode(viewModel.pendingEmail)!!, null)
        // Only an error is awaited. A registration that sets no errorMessage makes this wait run
        // its full 500 rounds before returning.
        waitFor { viewModel.errorMessage.value }
        return viewModel
    }

    @Test
    fun registerWithAnUnknownReferralCodeFails() {
        // The refusal message is expected to name the unknown code exactly as it was entered.
        assertEquals("The referral code ZZZZZ does not exist", register("owlguest", "7700900102", "ZZZZZ").errorMessage.value)
    }

    private fun login(number: String, code: (String) -> String): ImportFormState {
        val viewModel = SyraDorFormViewModel()
        viewModel.selectedCountry.value = CountryCode.UK
        viewModel.phoneNumber.value = number
        viewModel.storedVerificationId = sendSms(viewModel.formattedPhoneNumber())
        // SubmitSmsCodeCoroutine runs as the block of a launch on the form's viewModelScope. code
        // receives the verification id, so a test can supply the right code or a wrong one.
        viewModel.viewModelScope.launch(block = SubmitSmsCodeCoroutine(viewModel, null, code(viewModel.storedVerificationId!!), null))
        waitFor { viewModel.loginResult.value }
        return viewModel
    }

    @Test
    fun loginWithAWrongCodeIsRefused() {
        register("owlwrong", "7700900104")
        // The number did register, but 000000 is used as a wrong code, and the refusal comes back
        // through loginResult.
        assertEquals("The phone number is not verified", login("7700900104") { "000000" }.loginResult.value)
    }

    /**
     * The document key is 44 followed by the local number: win("7700900105", "round-won") writes
     * OwlccumulatorWinners/447700900105.
     */
    private fun win(number: String, round: String) = Documents.set("OwlccumulatorWinners/44$number", mapOf(
        "owlccumulator_id" to round, "owlccumulator_user_multiplier" to 2.0,
        "owlccumulator" to mapOf("started_at_timestamp" to 0L, "ended_at_timestamp" to 36000L, "increment_penny_per_hour" to 25.0)))

    @Test
    fun claimByUkBankAccountForTheWonRound() {
        register("owlwinner", "7700900105")
        win("7700900105", "round-won")
        val viewModel = OccClaimFormViewModel()
        viewModel.endEvent = WelvirelEndEvent("round-won", null, 2.0)
        // The end event names the same round as the winner document. The sort code claim is
        // expected to succeed and the document to be gone afterwards.
        viewModel.viewModelScope.launch(block = SubmitSortCodeClaimCoroutine("Owl Winner", "12345678", "112233", viewModel, null))
        assertTrue(waitFor { viewModel.state.value }!!.isSuccessful())
        assertNull(Documents.get("OwlccumulatorWinners/447700900105"))
    }

    @Test
    fun claimForARoundNotWonIsRefused() {
        register("owlloser", "7700900106")
        win("7700900106", "round-won")
        val viewModel = OccClaimFormViewModel()
        // The event names round-other while the stored win is for round-won, so the e-mail claim
        // is refused with a message naming the requested round.
        viewModel.endEvent = WelvirelEndEvent("round-other", null, 1.0)
        viewModel.viewModelScope.launch(block = ClaimSubmitCoroutine("owl@example.com", viewModel, null))
        assertEquals("You did not win the round round-other", waitFor { viewModel.state.value }!!.errorMessage)
    }

    @Test
    fun deleteAccountRemovesTheUserHereAndOnTheServer() {
        register("owlgone", "7700900107")
        val viewState = SyraDorViewState()
        // DeleteAccountAction runs as a block on the SyraDorViewState's scope. After success the
        // locally saved user is expected to be null.
        viewState.viewModelScope.launch(block = DeleteAccountAction(viewState, null))
        assertTrue(waitFor { viewState.state.value }!!.isSuccessful())
        assertNull(WelvirelManager.getLocalUser(true))
        // The local user is cleared explicitly before the login, so a refusal saying no user has
        // this number shows that the server record is gone too.
        WelvirelManager.saveLocalUser(null)
        assertEquals("No user is registered with this phone number", login("7700900107") { PhoneAuthStore.smsCode(it)!! }.loginResult.value)
    }

    @Test
    fun aRegisteredUsernameIsNoLongerAvailable() {
        register("owltaken", "7700900108")
        val viewModel = SyraDorViewModel()
        viewModel.username.value = "owltaken"
        viewModel.checkUsernameAvailability("owltaken")
        // takeIf turns false into null, so the wait continues while isUsernameChecking is still
        // null or true and stops once it is false.
        waitFor { viewModel.isUsernameChecking.value?.not()?.takeIf { it } }
        assertEquals(false, viewModel.usernameAvailable.value)
    }

    @Test
    fun winnersListIsSavedFromTheServer() {
        val database = FennotorDatabase.provider.getDatabase()
        // Opened first, as the board's list query does before the server answers.
        database.openHelper.writableDatabase
        // observeForever keeps the LiveData active without a lifecycle owner, so the query picks
        // up the rows the owlWinnersCallback writes. The wait then holds out for a non-empty list.
        val winners = database.dao.observeShelves()
        winners.observeForever {}
        ApiClient.callFunction("getOwlWinners", null, TaskResultCallback.owlWinnersCallback)
        val names = waitFor { winners.value?.takeIf { it.isNotEmpty() } }!!.map { it.username }
        assertTrue(names.toString(), names.containsAll(listOf("nightowl", "hoot")))
    }
}
