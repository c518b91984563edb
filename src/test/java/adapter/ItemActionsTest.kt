/*
 * Puts the redirection list adapter inside a real RecyclerView under Robolectric and gives it two
 * items. It then checks the second row's texts. It also checks that both click paths hand that
 * row's item, carried in the clicked view's tag, to the listener.
 */
package adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonTextBinding
import androidx.databinding.DataBindingUtil
import com.fennotor.R
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The redirection list: one row a redirection; a tap edits it, the options button opens its menu. */
@RunWith(RobolectricTestRunner::class)
class ItemActionsTest {

    @Test
    fun rowsShowTheRedirectionsAndHandTheirItemToTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Rows inflate with this activity's theme, so the theme is set before the list gets any
        // items.
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        // Each click is recorded as its kind plus the clicked view's tag, so the item each path
        // carried can be checked later.
        val clicks = mutableListOf<Pair<String, Any?>>()
        val adapter = ItemActions(object : ItemActions.ItemActionListener {
            override fun onItemClick(v: View) { clicks.add("edit" to v.tag) }
            override fun onOptionsClick(v: View) { clicks.add("options" to v.tag) }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val items = listOf(RedirectionListItem("alice.crypto", "https://example.org", "GPA.1"),
            RedirectionListItem("alice.nft", "https://example.net", "GPA.1"))
        adapter.items = items
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView bind its rows without a
        // window. Idling the main looper then runs any work posted meanwhile.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.childCount)
        // Child 1 is the second row, bound to items[1].
        val row = DataBindingUtil.getBinding<ImageButtonTextBinding>(list.getChildAt(1))!!
        assertEquals("alice.nft", row.actionText.text.toString())
        assertEquals("https://example.net", row.titleText.text.toString())
        row.root.performClick()
        // backButton is the row's options button, so its click must reach onOptionsClick after the
        // row's own click reached onItemClick.
        row.backButton.performClick()
        assertEquals(listOf("edit", "options"), clicks.map { it.first })
        // assertSame rather than assertEquals: the listener must get the very objects set on the
        // adapter.
        clicks.forEach { assertSame(items[1], it.second) }
    }
}
