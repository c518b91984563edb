/*
 * Exercises the rewards flow from the browser's toolbar panel. toFreeMoney clears the shared user
 * LiveData and opens the free money screen, toLoginDialog goes on to the login dialog, and logIn
 * sends a code and types back the one PhoneAuthStore holds for the verification id. The tests
 * register through the form and SMS screen, log in a user registered directly through
 * FunctionsBackend, and try an unknown number. online reads the presence flag from Documents at a
 * path built from the local user. The activity field lets the @After step pop the dashboard.
 */
package com.fennotor.ui.settings.welvirel

import android.widget.TextView
import app.pridenex.WelvirelManager
import app.ticker.TickerView
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.browser.FennotorFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Documents
import standin.FunctionsBackend
import standin.PhoneAuthStore

/** From the browser, the rewards ticker opens the free money screen, whose register and login lead to the registered dashboard. */
@RunWith(RobolectricTestRunner::class)
class OccFreeMoneyReachTest {
    /**
     * Set by toFreeMoney so that leaveTheDashboard can reach the activity each test opened.
     */
    private lateinit var activity: FennotorHomeActivity

    /** The user leaves the dashboard, whose view observes the shared rewards user, before the next test's new process. */
    @After
    fun leaveTheDashboard() {
        activity.navController.popBackStack()
        AppStart.waitFor { true }
    }

    private fun toFreeMoney(): Pair<FennotorHomeActivity, OccFreeMoneyFragment> {
        // A new process holds no cached rewards user (none is stored): the ticker leads to registration.
        WelvirelManager.userLiveData.value = null
        activity = AppStart.toBrowser()
        (AppStart.shown(activity) as FennotorFragment).binding.toolbarPanel.performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occFreeMoneyFragment }
        return activity to AppStart.shown(activity) as OccFreeMoneyFragment
    }

    private fun toLoginDialog(): Pair<FennotorHomeActivity, OccLoginDialogFragment> {
        val (activity, freeMoney) = toFreeMoney()
        freeMoney.binding.loginButton.performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occLoginDialogFragment }
        // The navigation added the dialog to that manager, so the test takes it as the manager's
        // last fragment.
        return activity to freeMoney.parentFragmentManager.fragments.last() as OccLoginDialogFragment
    }

    /**
     * Puts one character of code into each box in order. code must be at least as long as the list
     * of boxes (six digits into six boxes), or substring throws.
     */
    private fun typeCode(code: String, vararg boxes: TextView) = boxes.forEachIndexed { i, box -> box.text = code.substring(i, i + 1) }

    /** Sends a code to the [number] and verifies it with the texted code. */
    private fun logIn(login: OccLoginDialogFragment, number: String) {
        login.binding.tilPhoneNumber.editText!!.setText(number)
        login.binding.btnSendSms.performClick()
        // The verification id is set once sending completes, and the texted code is then looked up
        // by it.
        AppStart.waitFor { login.getViewModel().storedVerificationId != null }
        login.binding.apply { typeCode(PhoneAuthStore.smsCode(login.getViewModel().storedVerificationId)!!, etSmsVerificationInput1,
            etSmsVerificationInput2, etSmsVerificationInput3, etSmsVerificationInput4, etSmsVerificationInput5, etSmsVerificationInput6) }
        login.binding.btnVerify.performClick()
    }

    private fun online(): Boolean {
        val user = WelvirelManager.getLocalUser(false)!!
        // The path uses the user's verification id, falling back to the Firebase uid when that is
        // null; only a stored value equal to true counts as online.
        return Documents.get("https://prod-database.example/OwlccumulatorUsers/${user.fullMobileNumber}/${user.verificationId ?: user.firebaseUid}/status/is_online") == true
    }

    @Test
    fun registeringWithTheTextedCodeShowsTheRegisteredDashboardWithPresenceOn() {
        val (activity, _) = toFreeMoney()
        // The form starts afresh each time the intro opens it.
        val fillForm = {
            (AppStart.shown(activity) as OccFreeMoneyFragment).binding.registerButton.performClick()
            AppStart.waitFor { activity.navController.currentDestination?.id == R.id.syraDorFragment }
            val register = AppStart.shown(activity) as SyraDorFragment
            register.binding.contentLayout.performClick()
            AppStart.popupItem(R.id.countryDE)
            assertEquals("+49", register.binding.firstLabel.text.toString())
            register.binding.contentLayout.performClick()
            AppStart.popupItem(R.id.countryUK)
            register.binding.thirdInputLayout.editText!!.setText("owlscreen")
            register.binding.firstInputLayout.editText!!.setText("7700900201")
            assertTrue(AppStart.waitFor { register.viewModel.usernameAvailable.value == true })
            register
        }
        // submit takes a function from the pending email to the code to type, so a fixed wrong
        // code and the real code looked up from PhoneAuthStore go through the same path.
        val submit = { code: (String) -> String ->
            fillForm().binding.submitButton.performClick()
            AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occSmsVerificationFragment }
            val sms = AppStart.shown(activity) as OccSmsVerificationFragment
            sms.binding.apply { typeCode(code(sms.viewModel.pendingEmail!!), etSmsInput1, etSmsInput2, etSmsInput3, etSmsInput4, etSmsInput5, etSmsInput6) }
            sms.binding.btnNext.performClick()
        }
        // A wrong code: back on the form, which tells why.
        submit { "000000" }
        // A wrong code ends in an error dialog, which must be dismissed before going back.
        assertTrue(AppStart.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("The phone number is not verified", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // Back on the intro, its ticker goes on showing the running round, and ticks on (a cent every 144 s).
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occFreeMoneyFragment })
        val ticker = (AppStart.shown(activity) as OccFreeMoneyFragment).binding.tickerRow.getChildAt(0) as TickerView
        // The digit and fraction views, read together, form one number; it must be above zero
        // while the ticker's coroutine is still active.
        assertTrue((ticker.digitViews + ticker.fractionViews).joinToString("") { it.text }.toLong() > 0)
        assertTrue(ticker.tickerCoroutine!!.isActive)
        // A second try starts afresh.
        submit { PhoneAuthStore.smsCode(it)!! }

        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occFreeMoneyRegisteredFragment })
        // The snackbar shows once one still on screen (an earlier message) has gone.
        assertTrue(AppStart.waitFor { AppStart.find(activity.findViewById(android.R.id.content)) { it is TextView && it.text.toString() == "Successfully registered with owlscreen" } != null })
        assertTrue(online())
    }

    @Test
    fun loggingInRefusesAShortNumberAndWithTheTextedCodeOpensTheRegisteredDashboard() {
        // The user is created on the backend before the app starts: signed in with the full
        // international number and registered by uid, so only the login is left to the app.
        val uid = PhoneAuthStore.signIn("447700900202")
        FunctionsBackend.call("registerWelvirelUser", JsonParser.parseString("""{"username": "owlreturn", "dialing_code": "+44",
            "country_code": "UK", "mobile_number": "7700900202", "firebase_uid": "$uid", "opt_in_for_marketing": false}"""))
        val (activity, login) = toLoginDialog()
        login.binding.importWalletContainerFirst.performClick()
        AppStart.popupItem(R.id.countryUK)
        // Eight digits after the country code; the error is set on the layout as soon as send is
        // tapped, with no wait.
        login.binding.tilPhoneNumber.editText!!.setText("77009002")
        login.binding.btnSendSms.performClick()
        assertEquals(login.getString(R.string.occ_invalid_phone_number), login.binding.tilPhoneNumber.error)

        logIn(login, "7700900202")

        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occFreeMoneyRegisteredFragment })
        // getLocalUser(true) is read after login and must hold the username registered on the
        // backend.
        assertEquals("owlreturn", WelvirelManager.getLocalUser(true)!!.username)
        assertTrue(online())
    }

    @Test
    fun aLoginWithANumberNobodyRegisteredFailsAndTheTickerGoesOn() {
        val (_, login) = toLoginDialog()
        login.binding.importWalletContainerFirst.performClick()
        AppStart.popupItem(R.id.countryUK)
        logIn(login, "7700900203")

        assertTrue(AppStart.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("No user is registered with this phone number", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The free money screen's ticker goes on with the running round for a few ticks.
        var turns = 0
        // Polls at least sixteen times: the condition only turns true on the sixteenth call. This
        // gives the ticker time to run before the test checks that the rewards LiveData still
        // holds a value.
        AppStart.waitFor { ++turns > 15 }
        assertNotNull(WelvirelManager.welvirelLiveData.value)
    }
}
