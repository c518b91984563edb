package app.tabs2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.TabData
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tab cards as the tabs screen shows them: the card opens its tab, the close image closes it. */
@RunWith(RobolectricTestRunner::class)
class TabListAdapterTest {
    @Test
    fun theCardOpensItsTabAndTheCloseImageClosesIt() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.fennotor.com.squareup.picasso")
        val events = ArrayList<String>()
        val adapter = TabListAdapter(object : TabListAdapter.TabActionListener {
            // The tabs screen closes a tab here (it needs the row's position) ...
            override fun onTabClicked(holder: TabListAdapter.TabViewHolder, tab: TabData) {
                events.add("close ${tab.title} at ${holder.bindingAdapterPosition}")
            }
            // ... and opens one here.
            override fun onTabClosed(tab: TabData) {
                events.add("open ${tab.title}")
            }
        })
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(listOf(TabData(1, "One", false, null, null, null, null, 1), TabData(2, "Two", false, null, null, null, null, 2)))
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)

        val second = (list.findViewHolderForAdapterPosition(1) as TabListAdapter.TabViewHolder).binding
        (second.root as ViewGroup).getChildAt(0).performClick()
        second.ivPrimary.performClick()
        adapter.removeTab(1)

        assertEquals(listOf("open Two", "close Two at 1"), events)
        assertEquals(listOf("One"), adapter.tabs.map { it.title })
    }
}
