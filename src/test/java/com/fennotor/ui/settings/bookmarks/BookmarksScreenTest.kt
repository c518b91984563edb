/*
 * Seeds three bookmarks through BookmarksManager and opens Manage bookmarks from the settings. It
 * selects the first two rows with synthetic touches: a long press on row 0 and then a tap on row
 * 1. It deletes the selection from the toolbar. The list and the database must then both hold only
 * C. The fixed screen size qualifier gives room for all three rows to be laid out, so each has a
 * view holder.
 */
package com.fennotor.ui.settings.bookmarks

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.BookmarksManager
import app.model.Bookmark
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.AppStart
import com.fennotor.ui.settings.SettingsRows
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Settings > Manage bookmarks: several bookmarks selected by touch and deleted from the toolbar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BookmarksScreenTest {
    /** A finger's touch [action] on the middle of the list's row [position]. */
    private fun touch(list: RecyclerView, position: Int, action: Int, downTime: Long) {
        // The !! fails the test if that row has no laid-out view holder.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The same downTime ties a down and its up into one gesture, and the point is the row's
        // centre.
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, row.x + row.width / 2f, row.y + row.height / 2f, 0))
    }

    /**
     * The titles of the laid-out rows in child order, which is their order on screen.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvBookmarkTitle).text.toString() }

    @Test
    fun twoSelectedBookmarksAreDeletedAndTheRestStays() {
        val activity = AppStart.toBrowser()
        // Ids 1 to 3 and a URL made from each title.
        runBlocking { listOf("A", "B", "C").forEachIndexed { i, title -> BookmarksManager.addToBookmarkList(Bookmark(i + 1L, "https://$title.example", title, null, 1L, 1L)) } }
        SettingsRows.tap(SettingsRows.open(activity), R.string.settings_manage_bookmarks)
        AppStart.waitFor { (AppStart.shown(activity) as? BookmarksFragment)?.binding?.itemList?.childCount == 3 }
        val list = (AppStart.shown(activity) as BookmarksFragment).binding.itemList

        // Long-press row 0, then tap row 1.
        val press = SystemClock.uptimeMillis()
        touch(list, 0, MotionEvent.ACTION_DOWN, press)
        // Advances the looper's clock past the long-press timeout while the finger is down, so the
        // long-press callback fires and starts selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        touch(list, 0, MotionEvent.ACTION_UP, press)
        val tap = SystemClock.uptimeMillis()
        // Down and up come with no idle between them, so they form a tap, which adds row 1 while
        // selection is on.
        touch(list, 1, MotionEvent.ACTION_DOWN, tap)
        touch(list, 1, MotionEvent.ACTION_UP, tap)
        // The activated state marks a selected row: rows 0 and 1 are on, row 2 is off.
        AppStart.waitFor { (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.isActivated } == listOf(true, true, false) }
        assertEquals(listOf(true, true, false), (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.isActivated })

        // The delete action is found by its text anywhere in the window and clicked.
        SettingsRows.find(activity.window.decorView, activity.getString(R.string.delete))!!.performClick()
        AppStart.waitFor { titles(list) == listOf("C") }
        assertEquals(listOf("C"), titles(list))
        // Reading the database shows the deletion was stored and did not just change the list.
        assertEquals(listOf("C"), runBlocking { FennotorDatabase.provider.getDatabase().dao.getBooks() }.map { it.title })
    }
}
