package bookmarks

import analytics.Analytics
import android.graphics.Bitmap
import app.bookmarks.BookmarksManager
import app.bookmarks.BookmarksViewModel
import app.model.Bookmark
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves a bookmark typed in by hand (the add screen); the icon is null there. */
class AddBookmarkTask(
    private val url: String,
    private val title: String,
    private val icon: Bitmap?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BookmarksManager.addBookmark(url, title, icon)
}

/** Deletes the bookmarks selected when the task is made; the screen clears the selection next. */
class DeleteBookmarksTask(viewModel: BookmarksViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    private val selected: List<Bookmark> = viewModel.selectedBookmarks.value.orEmpty()

    override suspend fun invoke(scope: CoroutineScope) {
        for (bookmark in selected) {
            BookmarksManager.deleteBookmark(bookmark)
        }
        Analytics.getInstance().log("Bookmarks deleted - ${selected.size}")
    }
}

