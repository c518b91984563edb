package viewmodel

import app.bookmarks.BookmarksManager
import app.mapper.toEntity
import app.model.Bookmark
import com.fennotor.repository.db.FennotorDatabase

/** Swaps the bookmark's place with the one above it (sort order one less); the first stays. */
suspend fun MoveUpBookmarkAction(bookmark: Bookmark) = swapWithNeighbour(bookmark, -1.0)

/** Swaps the bookmark's place with the one below it (sort order one more); the last stays. */
suspend fun MoveDownBookmarkAction(bookmark: Bookmark) = swapWithNeighbour(bookmark, 1.0)

suspend fun DeleteBookmarkAction(bookmark: Bookmark) = BookmarksManager.deleteBookmark(bookmark)

private suspend fun swapWithNeighbour(bookmark: Bookmark, step: Double) {
    val dao = FennotorDatabase.provider.getDatabase().dao
    val neighbour = dao.getBooks().firstOrNull { it.sortOrder == bookmark.sortOrderV2 + step } ?: return
    neighbour.sortOrder = bookmark.sortOrderV2
    dao.updateBook(neighbour)
    val moved = bookmark.toEntity()
    moved.sortOrder += step
    dao.updateBook(moved)
    BookmarksManager.validateSortOrders()
}
