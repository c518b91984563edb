/*
 * Drives the browser as a user would, through the AppStart helpers: it submits a search, opens a
 * page in each of two tabs, bookmarks both and sets a cookie, then picks Clear browsing data in
 * the owl menu. Before clearing, it polls until the visit, keyword and bookmark rows exist in the
 * database. After clearing, it polls until all of them are gone and only one tab with a new id is
 * left. Each check follows a waitFor because the work the calls start finishes later than the
 * calls themselves.
 */
package com.fennotor.ui.browser

import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import app.databinding.BrowserToolbarBinding
import app.tabs.TabManager
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owl menu's Clear browsing data plays the current theme's animation and, at its end, clears everything. */
@RunWith(RobolectricTestRunner::class)
class ClearBrowsingDataTest {
    @Test
    fun clearBrowsingDataEmptiesHistoryKeywordsCookiesBookmarksAndTabs() {
        val activity = AppStart.toBrowser()
        val browser = AppStart.shown(activity) as FennotorFragment
        browser.binding.urlInput.setText("owl feathers")
        // Submitting the phrase is what makes findChapter("owl feathers") return a row later.
        browser.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        AppStart.openPage(activity, "https://example.com/")
        AppStart.options(activity, R.string.views_a_add_bookmark)
        // A second tab with its own page and bookmark.
        val tabCount = (browser.binding as BrowserToolbarBinding).tvTabCount
        browser.viewModel.openNewTab(null)
        // Waiting for the counter to read "2" makes sure the next openPage goes into the second
        // tab and not the first.
        AppStart.waitFor { tabCount.text.toString() == "2" }
        AppStart.openPage(activity, "https://example.org/")
        AppStart.options(activity, R.string.views_a_add_bookmark)
        // A lambda, so that each call queries again; runBlocking is needed because the dao calls
        // are suspend functions.
        val books = { runBlocking { FennotorDatabase.provider.getDatabase().dao.getBooks() } }
        AppStart.waitFor { books().size == 2 }
        assertEquals(2, books().size)
        CookieManager.getInstance().setCookie("https://example.com/", "seen=1")
        val dao = FennotorDatabase.provider.getDatabase().dao
        // The range from 0 to Long.MAX_VALUE matches a visit to this URL whatever time it was
        // recorded at.
        val visited = { runBlocking { dao.findPositionsInRange("https://example.com/", 0, Long.MAX_VALUE) } }
        val searched = { runBlocking { dao.findChapter("owl feathers") } }
        AppStart.waitFor { visited() != null && searched() != null }
        assertNotNull(visited())
        assertNotNull(searched())
        // The ids are taken before clearing so the tab left afterwards can be shown to be a new
        // one.
        val before = runBlocking { TabManager.getAllTabs() }.map { it.id }

        AppStart.owlMenu(activity, R.id.action_clear_history)

        val tabs = { runBlocking { TabManager.getAllTabs() } }
        // All the conditions are in one wait because the clearing only runs once the animation
        // ends; the asserts that follow then show which part failed.
        AppStart.waitFor { visited() == null && searched() == null && books().isEmpty() && tabs().size == 1 && tabs()[0].id !in before && tabCount.text.toString() == "1" }
        assertNull(visited())
        assertNull(searched())
        assertEquals(0, books().size)
        assertEquals("1", tabCount.text.toString())
        assertNull(CookieManager.getInstance().getCookie("https://example.com/"))
        assertEquals(1, tabs().size)
        assertTrue(tabs()[0].id !in before)
        // The fresh tab has no page yet, so its urlToOpen is null until the openPage below.
        assertNull(tabs()[0].urlToOpen)

        // The browser goes on in the new tab: a page opened now is that tab's page.
        AppStart.openPage(activity, "https://example.net/")
        AppStart.waitFor { tabs()[0].urlToOpen != null }
        assertEquals(listOf("https://example.net/"), tabs().map { it.urlToOpen })
    }
}
