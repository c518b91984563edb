/*
 * Covers two settings paths from the browser. Choosing a search engine returns to the settings
 * with the engine's name as the summary, and that engine then shapes the URL for text typed in the
 * address bar. The version row is scrolled into view and matched by its text.
 */
package com.fennotor.ui.settings.searchengines

import android.view.inputmethod.EditorInfo
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.browser.FennotorFragment
import com.fennotor.ui.settings.SettingsFragment
import com.fennotor.ui.settings.SettingsRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings from the browser: the search engine screen (with a theme that has the feature) and the version row. */
@RunWith(RobolectricTestRunner::class)
class SearchSettingsTest {
    @Test
    fun aTappedEngineShowsInTheSummaryAndAnswersTypedSearches() {
        val activity = AppStart.toBrowser()
        // Set before the settings screen is opened, so that the screen is built with the feature
        // on.
        AppSettings.walletState!!.defaultSearchSettings = true
        SettingsRows.tap(SettingsRows.open(activity), R.string.search_settings)
        AppStart.waitFor { (AppStart.shown(activity) as? SearchSettingsFragment)?.isResumed == true }
        SettingsRows.tap(AppStart.shown(activity) as SearchSettingsFragment, R.string.search_engine_duckduckgo)

        AppStart.waitFor { (AppStart.shown(activity) as? SettingsFragment)?.isResumed == true }
        assertEquals("DuckDuckGo", (AppStart.shown(activity) as SettingsFragment).defaultSearchSettings.summary)
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { (AppStart.shown(activity) as? FennotorFragment)?.binding?.wvFennotor?.url != null }
        val browser = AppStart.shown(activity) as FennotorFragment
        browser.binding.urlInput.setText("owl nest")
        browser.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Text with a space is treated as a search: "owl nest" becomes the query q=owl+nest on the
        // chosen engine.
        AppStart.waitFor { browser.binding.wvFennotor.url == "https://duckduckgo.com/?q=owl+nest" }
        assertEquals("https://duckduckgo.com/?q=owl+nest", browser.binding.wvFennotor.url)
    }

    @Test
    fun theVersionRowShowsTheAppsVersion() {
        val settings = SettingsRows.open(AppStart.toBrowser())
        settings.scrollToPreference(settings.getString(R.string.pk_version))
        // The list binds rows lazily, so the test waits after scrolling before it looks up the
        // version text.
        AppStart.waitFor { SettingsRows.find(settings.listView, "2.0.4") != null }
        assertNotNull(SettingsRows.find(settings.listView, "2.0.4"))
    }
}
