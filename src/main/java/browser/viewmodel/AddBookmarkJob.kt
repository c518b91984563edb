/*
 * Saves a bookmark by passing the title, URL and optional favicon straight to BookmarksManager.
 */
package browser.viewmodel

import android.graphics.Bitmap
import app.bookmarks.BookmarksManager

suspend fun FennotorViewModel.addBookmarkJob(title: String, url: String, favicon: Bitmap?) {
    val bookmarksManager = BookmarksManager
    bookmarksManager.addBookmark(title, url, favicon)
}
