package app.databinding

import android.view.LayoutInflater
import android.view.View
import adapter.ItemActions
import com.fennotor.R
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A redirection row: its domain and destination, a tap to edit and the options button, each with the row's item. */
@RunWith(RobolectricTestRunner::class)
class NdcriItemBindingTest {

    @Test
    fun aRowShowsItsRedirectionAndHandsItToTheListener() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_ndc_redirection, null)
        val binding = NdcriItemBinding(null, view)
        val clicks = mutableListOf<Pair<String, Any?>>()
        binding.setSelectionState(object : ItemActions.ItemActionListener {
            override fun onItemClick(v: View) { clicks.add("item" to v.tag) }
            override fun onOptionsClick(v: View) { clicks.add("options" to v.tag) }
        })
        val item = RedirectionListItem("alice.crypto", "https://example.org", "GPA.0001")
        binding.setOptionsState(item)
        binding.executePendingBindings()

        assertEquals("alice.crypto", binding.actionText.text.toString())
        assertEquals("https://example.org", binding.titleText.text.toString())
        binding.root.performClick()
        binding.backButton.performClick()
        assertEquals(listOf("item", "options"), clicks.map { it.first })
        clicks.forEach { assertSame(item, it.second) }
    }
}
