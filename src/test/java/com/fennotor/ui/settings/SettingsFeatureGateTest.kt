package com.fennotor.ui.settings

import com.fennotor.R
import com.fennotor.ui.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A first start applies the default theme, whose features gate the settings rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsFeatureGateTest {
    @Test
    fun onAFirstStartTheDefaultThemeBlocksTheSearchEngineRow() {
        val activity = AppStart.toBrowser()
        val settings = SettingsRows.open(activity)
        SettingsRows.tap(settings, R.string.search_settings)

        val blocked = activity.getString(R.string.theme_feature_blocked_default_search)
        AppStart.waitFor { SettingsRows.find(activity.window.decorView, blocked) != null }
        assertNotNull(SettingsRows.find(activity.window.decorView, blocked))
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
    }
}
