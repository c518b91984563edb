package com.fennotor.ui.settings

import android.app.role.RoleManager
import com.fennotor.R
import com.fennotor.ui.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings > Set as default browser asks the system for the browser role; once held, the row says so. */
@RunWith(RobolectricTestRunner::class)
class SetAsDefaultBrowserTest {
    @Test
    fun theRowAsksForTheBrowserRoleAndOnceHeldSaysSoAndIsDisabled() {
        val activity = AppStart.toBrowser()
        val roles = shadowOf(activity.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_BROWSER)
        val settings = SettingsRows.open(activity)
        shadowOf(activity).clearNextStartedActivities()
        SettingsRows.tap(settings, R.string.settings_set_as_default_browser)
        AppStart.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("android.app.role.action.REQUEST_ROLE", shadowOf(activity).nextStartedActivity.action)

        // The user grants the role in the system's screen, and later opens the settings again.
        roles.addHeldRole(RoleManager.ROLE_BROWSER)
        activity.onBackPressed()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.fennotorFragment }
        val again = SettingsRows.open(activity)
        assertEquals(activity.getString(R.string.fennotor_is_your_default_browser), again.setAsDefaultBrowser.summary)
        assertFalse(again.setAsDefaultBrowser.isEnabled)
    }
}
