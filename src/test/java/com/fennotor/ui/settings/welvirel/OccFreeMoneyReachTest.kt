package com.fennotor.ui.settings.welvirel

import app.pridenex.WelvirelManager
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.browser.FennotorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the browser, the rewards ticker opens the free money screen; its login button opens the login dialog. */
@RunWith(RobolectricTestRunner::class)
class OccFreeMoneyReachTest {
    @Test
    fun theTickerOpensFreeMoneyAndItsLoginButtonOpensTheLoginDialog() {
        // A new process holds no cached rewards user (none is stored): the ticker leads to registration.
        WelvirelManager.userLiveData.value = null
        val activity = AppStart.toBrowser()
        (AppStart.shown(activity) as FennotorFragment).binding.toolbarPanel.performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occFreeMoneyFragment }
        val freeMoney = AppStart.shown(activity) as OccFreeMoneyFragment

        freeMoney.binding.loginButton.performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occLoginDialogFragment }
        val login = freeMoney.parentFragmentManager.fragments.last() as OccLoginDialogFragment
        assertTrue(login.dialog!!.isShowing)
        assertEquals(R.id.occLoginDialogFragment, activity.navController.currentDestination?.id)
    }
}
