/*
 * Starts on the browser and opens the tabs screen from the toolbar. One test taps the only card,
 * expects the browser back with that tab's id saved as KEY_LAST_OPEN_TAB_ID, then taps the tabs
 * title and counts two cards. The other feeds the WebView a 16×16 icon and waits for the tab
 * record and then the card to carry it. cards() measures and lays out the list itself so view
 * holders exist.
 */
package com.fennotor.ui.tabs

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrowserToolbarBinding
import app.tabs.TabManager
import app.tabs2.TabListAdapter
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.browser.FennotorFragment
import com.fennotor.ui.browser.tabs.TabsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The browser's tab-count button opens the tabs screen, which switches to a tab or opens a new one; a card shows its page's icon. */
@RunWith(RobolectricTestRunner::class)
class TabsFromBrowserTest {

    private fun openTabs(activity: FennotorHomeActivity): TabsFragment {
        val browser = AppStart.shown(activity) as FennotorFragment
        // The binding names the tab-count button findInPageRoot.
        (browser.binding as BrowserToolbarBinding).findInPageRoot.performClick()
        // waitFor's result is asserted, so a navigation that never happens fails inside this
        // helper.
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.tabsFragment })
        return AppStart.shown(activity) as TabsFragment
    }

    private fun cards(tabs: TabsFragment): RecyclerView {
        val list = tabs.requireView().findViewById<RecyclerView>(R.id.rvTabs)
        AppStart.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun theTabButtonListsTheTabsAndOpensOneOrANewOne() {
        val activity = AppStart.toBrowser()

        // Switch to a tab: the card opens the browser on it.
        val list = cards(openTabs(activity))
        assertEquals(1, list.adapter!!.itemCount)
        val card = list.findViewHolderForAdapterPosition(0) as TabListAdapter.TabViewHolder
        (card.binding.root as ViewGroup).getChildAt(0).performClick()
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.fennotorFragment })
        val lastOpen = PreferenceManager.getDefaultSharedPreferences(activity).getLong("KEY_LAST_OPEN_TAB_ID", -1)
        // binding.item is the tab the card shows, and its id must match what was stored as the
        // last open tab.
        assertEquals(card.binding.item!!.id, lastOpen)

        // New tab: the title opens a second tab in the browser.
        val tabs = openTabs(activity)
        tabs.requireView().findViewById<View>(R.id.tvTabsTitle).performClick()
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.fennotorFragment })
        // Opening the tabs screen a third time lists both the first tab and the one the title
        // created.
        assertEquals(2, cards(openTabs(activity)).adapter!!.itemCount)
    }

    @Test
    fun aPagesIconShowsOnItsCard() {
        val activity = AppStart.toBrowser()
        AppStart.openPage(activity, "https://example.org/")
        val web = (AppStart.shown(activity) as FennotorFragment).binding.wvFennotor
        // As on a device, the icon comes once the page has loaded.
        web.webChromeClient!!.onReceivedIcon(web, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
        // getAllTabs suspends, so it runs blocking in each wait round. single() also requires that
        // exactly one tab exists.
        assertTrue(AppStart.waitFor { runBlocking { TabManager.getAllTabs() }.single().favIconFileName != null })

        val card = cards(openTabs(activity)).findViewHolderForAdapterPosition(0) as TabListAdapter.TabViewHolder
        // The card's icon can arrive after layout, so the test waits; a width of 16 identifies the
        // bitmap handed to onReceivedIcon.
        assertTrue(AppStart.waitFor { (card.binding.ivSecondary.drawable as? BitmapDrawable)?.bitmap?.width == 16 })
    }
}
