package app.bookmarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.model.Bookmark
import com.fennotor.repository.db.FennotorDatabase

/**
 * The bookmark list screen's state: the saved bookmarks from Room, in sort order, and the rows
 * the user has selected.
 */
class BookmarksViewModel : ViewModel() {
    @JvmField
    val bookmarks: LiveData<List<Bookmark>> = FennotorDatabase.provider.getDatabase().dao.observeBooks().map { rows ->
        rows.map { Bookmark(it.id, it.url, it.title, it.iconData, it.addDate, it.lastModified, it.sortOrder) }
    }

    /** What the list shows: the same bookmarks, observed by the screen. */
    @JvmField
    val uiState: LiveData<List<Bookmark>> = bookmarks

    @JvmField
    val selectedBookmarks = SelectedBookmarks()

    /** The rows the user has selected; the screen sets them through l. */
    class SelectedBookmarks : MutableLiveData<List<Bookmark>>(emptyList()) {
        fun l(value: List<Bookmark>) = setValue(value)
    }
}
