/*
 * Runs the bookmark manager's sort-order validation from a suspending call.
 */
package app.bookmarks

internal suspend fun fetchAllBookmarksFromDb() {
    BookmarksManager.validateSortOrders()
}
