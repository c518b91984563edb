package stateobservers

import android.view.View
import androidx.lifecycle.Observer
import adapter.BookmarksAdapter
import app.model.Bookmark
import com.fennotor.ui.settings.bookmarks.BookmarksFragment

/** Shows the bookmarks in the list, or the empty text when there are none. */
class BookmarksStateObserver(private val fragment: BookmarksFragment, private val kind: Int) : Observer<List<Bookmark>> {
    override fun onChanged(value: List<Bookmark>) {
        val binding = fragment.binding
        (binding.itemList.adapter as BookmarksAdapter).submitList(value)
        binding.emptyText.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        binding.itemList.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
