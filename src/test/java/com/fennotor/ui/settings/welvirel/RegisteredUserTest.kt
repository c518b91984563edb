package com.fennotor.ui.settings.welvirel

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import app.pridenex.CountryCode
import app.pridenex.WelvirelManager
import app.settings.AppSettings
import app.syrador.SyraDorViewModel
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Documents
import standin.PhoneAuthStore
import java.util.concurrent.TimeUnit

/** A user registered for the rewards earlier: online while the app is in front, and told when a round is won. */
@RunWith(RobolectricTestRunner::class)
class RegisteredUserTest {
    /** Registers [number] (UK) with its texted code, as the register screen does. */
    private fun register(name: String, number: String) {
        var id: String? = null
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber("+44$number").setTimeout(120L, TimeUnit.SECONDS)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) { id = verificationId }
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(exception: FirebaseException) {}
            }).build())
        AppStart.waitFor { id != null }
        val viewModel = SyraDorViewModel()
        viewModel.userLiveData.value = CountryCode.UK
        viewModel.username.value = name
        viewModel.password.value = number
        viewModel.pendingEmail = id
        viewModel.registerUser(PhoneAuthStore.smsCode(id)!!, null)
        AppStart.waitFor { viewModel.errorMessage.value != null }
        assertEquals("", viewModel.errorMessage.value)
    }

    @After
    fun newProcess() {
        WelvirelManager.userLiveData.value = null
        WelvirelManager.stateLiveData.value = null
    }

    @Test
    fun theUserIsOnlineInFrontAndOfflineOnPauseOrWhenTheConnectionDrops() {
        register("owlonline", "7700900171")
        val activity = AppStart.toBrowser()
        val url = if (AppSettings.instance.isDevBuild) "https://dev-database.example/" else "https://prod-database.example/"
        val online = { Documents.get(url + "OwlccumulatorUsers/+447700900171/${WelvirelManager.getLocalUser(false)!!.verificationId}/status/is_online") }
        assertEquals(true, online())
        val phone = InstrumentationRegistry.getInstrumentation()
        phone.callActivityOnPause(activity)
        assertEquals(false, online())
        phone.callActivityOnResume(activity)
        assertEquals(true, online())
        FirebaseDatabase.getInstance(url).goOffline()
        assertEquals(false, online())
    }

    @Test
    fun aWinnerDocumentOpensTheCongratulationsWithTheAmountShareAndClaim() {
        register("owlprize", "7700900172")
        val activity = AppStart.toBrowser()
        Documents.set("OwlccumulatorWinners/447700900172", mapOf("owlccumulator_id" to "round-1", "owlccumulator_user_multiplier" to 2.0,
            "owlccumulator" to mapOf("started_at_timestamp" to 0L, "ended_at_timestamp" to 36000L, "increment_penny_per_hour" to 25.0,
                "currency_rates" to listOf(mapOf("code" to "USD", "rate" to 1.0), mapOf("code" to "GBP", "rate" to 0.79)))))
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occWinnerFragment && AppStart.shown(activity).isResumed }
        val winner = AppStart.shown(activity) as OccWinnerFragment
        // 10 hours at 25 pennies an hour in pounds, doubled by the round's multiplier.
        assertEquals("£3.95", winner.binding.totalPrizeText.text.toString())

        shadowOf(activity).clearNextStartedActivities()
        winner.binding.shareButton.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("I won £3.95 in the Fennotor giveaway!\nJoin with my code ${WelvirelManager.getLocalUser(false)!!.referralCode}", share.getStringExtra(Intent.EXTRA_TEXT))
        winner.binding.claimButton.performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occClaimFormFragment }
        assertEquals(R.id.occClaimFormFragment, activity.navController.currentDestination?.id)
    }
}
