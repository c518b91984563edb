package com.fennotor.ui.bookmarks

import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.browser.FennotorFragment
import com.fennotor.ui.settings.SettingsFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The browser's options menu bookmarks the current page; the settings' bookmarks row lists it, and
 * the list's add button opens the add screen, whose save adds a typed page.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksFromBrowserTest {

    private fun urls(activity: FennotorHomeActivity, count: Int): List<String> {
        val list = AppStart.shown(activity).requireView().findViewById<RecyclerView>(R.id.rvBookmarkList)
        assertTrue(AppStart.waitFor { list.adapter?.itemCount == count })
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvBookmarkUrl).text.toString() }
    }

    @Test
    fun theCurrentPageAndATypedPageAreBookmarked() {
        val activity = AppStart.toBrowser()
        val page = (AppStart.shown(activity) as FennotorFragment).binding.wvFennotor.url!!
        AppStart.options(activity, R.string.views_a_add_bookmark)

        AppStart.options(activity, R.string.views_a_settings)
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment })
        (AppStart.shown(activity) as SettingsFragment).findPreference<Preference>(activity.getString(R.string.pk_manage_bookmarks))!!.performClick()
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.bookmarkFragment })
        assertEquals(listOf(page), urls(activity, 1))

        AppStart.shown(activity).requireView().findViewById<View>(R.id.fabBookmarkAdd).performClick()
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.addBookmarkFragment })
        val add = AppStart.shown(activity).requireView()
        add.findViewById<TextInputLayout>(R.id.tilBookmarkTitle).editText!!.setText("Owl")
        add.findViewById<TextInputLayout>(R.id.tilBookmarkUrl).editText!!.setText("https://owl.example/")
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save))
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.bookmarkFragment })
        assertEquals(listOf(page, "https://owl.example/"), urls(activity, 2))
    }
}
