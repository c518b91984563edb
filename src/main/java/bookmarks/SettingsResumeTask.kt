package bookmarks

import app.bookmarks.fetchAllBookmarksFromDb
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Run on each settings resume: renumbers the bookmarks' sort orders. */
class SettingsResumeTask(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchAllBookmarksFromDb()
}
