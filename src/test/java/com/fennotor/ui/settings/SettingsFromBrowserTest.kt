package com.fennotor.ui.settings

import androidx.preference.Preference
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.browser.FennotorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The browser's options menu opens the settings with the current page; a setting opens its screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsFromBrowserTest {

    @Test
    fun theMenuOpensTheSettingsForThePageAndTheSearchEngineRowOpensItsScreen() {
        val activity = AppStart.toBrowser()
        val page = (AppStart.shown(activity) as FennotorFragment).binding.wvFennotor.url!!
        assertTrue(page.startsWith("https://"))

        AppStart.options(activity, R.string.views_a_settings)
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment })
        val settings = AppStart.shown(activity) as SettingsFragment
        assertEquals(page, settings.findPreference<Preference>(activity.getString(R.string.pk_add_to_bookmark))!!.summary)

        settings.findPreference<Preference>(activity.getString(R.string.pk_default_search_settings))!!.performClick()
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.searchSettingsFragment })
    }
}
