package app.bookmarks

import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Imports the bookmarks of an exported HTML file; the stream is closed afterwards. */
class ImportBookmarksTask(
    private val viewModel: BookmarksViewModel,
    private val inputStream: InputStream,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        inputStream.use { BookmarksManager.importBookmarks(it) }
    }
}
