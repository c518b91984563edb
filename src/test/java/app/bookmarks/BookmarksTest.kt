/*
 * Runs the bookmark list's view model and the add, delete, move and import jobs against Room under
 * Robolectric. Setup installs an application with a base context, drops the cached database and
 * saves bookmarks A and B. Each case then polls the view model's LiveData until the expected list
 * appears.
 */
package app.bookmarks

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import bookmarks.AddBookmarkTask
import bookmarks.DeleteBookmarksTask
import app.model.Bookmark
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import viewmodel.MoveDownBookmarkAction
import viewmodel.MoveUpBookmarkAction

/** The bookmark jobs through the list's view model, its tasks and the real Room database. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    private lateinit var viewModel: BookmarksViewModel

    @Before
    fun setUp() {
        val app = FennotorApp()
        // attachBaseContext is called by reflection so the hand-made application has Robolectric's
        // context behind it before it becomes FennotorApp.instance.
        ReflectionHelpers.callInstanceMethod<Any>(app, "attachBaseContext",
            ReflectionHelpers.ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()))
        FennotorApp.instance = app
        // Clearing the cached instance makes the next access open the database again for this
        // case's context.
        FennotorDatabase.instance = null
        runBlocking {
            // Both are saved before the view model exists, and the list case expects them at sort
            // orders 1.0 and 2.0.
            BookmarksManager.addToBookmarkList(Bookmark(1L, "https://a.example", "A", null, 1L, 1L))
            BookmarksManager.addToBookmarkList(Bookmark(2L, "https://b.example", "B", null, 1L, 1L))
        }
        viewModel = BookmarksViewModel()
    }

    /**
     * A forever observer keeps the LiveData active so derived values get computed. The loop polls
     * up to 200 times, 10 ms apart, and returns the last value even if the condition never held,
     * leaving the caller's !! or assert to fail.
     */
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean): T? {
        val observer = Observer<T> { }
        observeForever(observer)
        try {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (until(value)) return value
                Thread.sleep(10)
            }
            return value
        } finally {
            removeObserver(observer)
        }
    }

    /**
     * Waits until the list shows exactly size bookmarks.
     */
    private fun shown(size: Int) = viewModel.uiState.await { it?.size == size }!!

    @Test
    fun listShowsTheSavedBookmarksInSortOrder() {
        val list = shown(2)
        assertEquals(listOf("A", "B"), list.map { it.title })
        assertEquals(listOf(1.0, 2.0), list.map { it.sortOrderV2 })
    }

    @Test
    fun addTaskSavesTheTypedUrlAndTitleLast() {
        // AddBookmarkTask is a coroutine block launched in the view model's scope. The new
        // bookmark is appended, so after two saved ones it gets sort order 3.0.
        viewModel.viewModelScope.launch(block = AddBookmarkTask("https://owl.example", "Owl", null, null))
        val added = shown(3)[2]
        assertEquals("https://owl.example" to "Owl", added.url to added.title)
        assertEquals(3.0, added.sortOrderV2, 0.0)
    }

    @Test
    fun deleteTaskRemovesTheSelectionAndRenumbers() {
        // The selection must be set before the task runs. With A deleted, B is renumbered from 2.0
        // to 1.0.
        viewModel.selectedBookmarks.value = listOf(shown(2)[0])
        viewModel.viewModelScope.launch(block = DeleteBookmarksTask(viewModel, null))
        viewModel.selectedBookmarks.value = emptyList()
        val left = viewModel.uiState.await { it?.singleOrNull()?.sortOrderV2 == 1.0 }!!
        assertEquals(listOf("B" to 1.0), left.map { it.title to it.sortOrderV2 })
    }

    @Test
    fun moveDownSwapsWithTheNextAndTheFirstCannotMoveUp() {
        val (a, _) = shown(2)
        // A is at 1.0 and nothing is at 0.0, so swapWithNeighbour finds no neighbour and the order
        // stays A, B.
        runBlocking { MoveUpBookmarkAction(a) }
        assertEquals(listOf("A", "B"), runBlocking { FennotorDatabase.provider.getDatabase().dao.getBooks() }.map { it.title })
        // Moving down finds B at 2.0: B takes 1.0 and A takes 2.0.
        runBlocking { MoveDownBookmarkAction(a) }
        assertEquals(listOf("B", "A"), viewModel.bookmarks.await { it?.first()?.title == "B" }!!.map { it.title })
    }

    @Test
    fun importReadsExportedLinksAndSkipsBadDates() {
        val file = """
            <!DOCTYPE NETSCAPE-Bookmark-file-1>
            <DL><p>
                <DT><H3>Folder</H3>
                <DT><A HREF="https://owl.example/nest" ADD_DATE="1700000000" ICON="data:image/png;base64,AAAB">Owl nest</A>
                <DT><A HREF="https://tree.example" ADD_DATE="soon" LAST_MODIFIED="5">Tree</A>
            </DL><p>
        """.trimIndent()
        viewModel.viewModelScope.launch(block = ImportBookmarksTask(viewModel, file.byteInputStream(), null))
        // The folder heading adds no bookmark; only the two links do. Together with A and B, the
        // wait ends when sort orders 1.0 to 4.0 are shown.
        val list = viewModel.uiState.await { it?.map { b -> b.sortOrderV2 } == listOf(1.0, 2.0, 3.0, 4.0) }!!
        val nest = list.single { it.title == "Owl nest" }
        // The icon keeps only the text after the data URL's comma.
        assertEquals(listOf("https://owl.example/nest", "AAAB"), listOf(nest.url, nest.iconData))
        assertEquals(1700000000L, nest.addDate)
        val tree = list.single { it.title == "Tree" }
        // The unparsable ADD_DATE "soon" becomes 0, while LAST_MODIFIED 5 is still read.
        assertEquals(listOf(0L, 5L), listOf(tree.addDate, tree.lastModified))
        // The imported links take the first two places, and A and B follow them.
        assertEquals(listOf("A", "B"), list.drop(2).map { it.title })
    }
}
