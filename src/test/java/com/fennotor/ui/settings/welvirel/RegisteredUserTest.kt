/*
 * Runs two tests for a user already registered for the rewards. The first reads the is_online flag
 * under the user's number and verification id in the realtime database through pause, resume and a
 * dropped connection. The second writes a winner document for the user's number and follows the
 * app to the congratulations screen, its share intent and the claim form. The after-hook nulls the
 * manager's user and state LiveData so the next test starts without them.
 */
package com.fennotor.ui.settings.welvirel

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import app.pridenex.WelvirelManager
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Documents

/** A user registered for the rewards earlier: online while the app is in front, and told when a round is won. */
@RunWith(RobolectricTestRunner::class)
class RegisteredUserTest {
    @After
    fun newProcess() {
        WelvirelManager.userLiveData.value = null
        WelvirelManager.stateLiveData.value = null
    }

    @Test
    fun theUserIsOnlineInFrontAndOfflineOnPauseOrWhenTheConnectionDrops() {
        AppStart.registerUser("owlonline", "7700900171")
        val activity = AppStart.toBrowser()
        // The database is chosen by AppSettings.isDevBuild; the same URL is used below to take
        // that database instance offline.
        val url = if (AppSettings.instance.isDevBuild) "https://dev-database.example/" else "https://prod-database.example/"
        // This is a lambda, so each call reads the flag afresh. The path puts +44 before the
        // registered number and uses the local user's verification id, and the !! fails the test
        // if there is no local user.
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
        AppStart.registerUser("owlprize", "7700900172")
        val activity = AppStart.toBrowser()
        // The expected £3.95 follows from these fields: 36000 s is 10 hours, 10 × 25 = 250
        // pennies, × the 0.79 GBP rate = 197.5, × the 2.0 multiplier = 395 pennies.
        Documents.set("OwlccumulatorWinners/447700900172", mapOf("owlccumulator_id" to "round-1", "owlccumulator_user_multiplier" to 2.0,
            "owlccumulator" to mapOf("started_at_timestamp" to 0L, "ended_at_timestamp" to 36000L, "increment_penny_per_hour" to 25.0,
                "currency_rates" to listOf(mapOf("code" to "USD", "rate" to 1.0), mapOf("code" to "GBP", "rate" to 0.79)))))
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occWinnerFragment && AppStart.shown(activity).isResumed }
        val winner = AppStart.shown(activity) as OccWinnerFragment
        // 10 hours at 25 pennies an hour in pounds, doubled by the round's multiplier.
        assertEquals("£3.95", winner.binding.totalPrizeText.text.toString())

        // Clearing first makes nextStartedActivity return the share intent rather than any
        // activity started earlier in the test.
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
