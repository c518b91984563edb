package app.bookmarks

import analytics.Analytics
import android.graphics.Bitmap
import android.util.Base64
import app.db.entity.Bookmark as BookmarkEntity
import app.logging.AppLogger
import app.model.Bookmark
import com.fennotor.repository.db.FennotorDatabase
import app.mapper.toEntity
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every write goes through the dao of the database instance; deletes and updates renumber sort
 * orders afterwards.
 */
object BookmarksManager {
    /**
     * adds url & title to bookmarks list
     * @param bookmarkUrl : String url to be bookmarked
     * @param bookmarkTitle : String title for Bookmark
     * @param iconBitmap: favicon
     */
    suspend fun addBookmark(bookmarkUrl: String, bookmarkTitle: String?, iconBitmap: Bitmap?) {
        // The id comes from the clock in milliseconds, so it is unique only if adds are at least 1
        // ms apart.
        val bookmarkId = System.currentTimeMillis()

        var encoded: String? = null
        if (iconBitmap != null) {
            val iconStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 is ignored.
            iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, iconStream)
            // Base64.DEFAULT wraps lines, so the stored string contains line breaks.
            encoded = Base64.encodeToString(iconStream.toByteArray(), Base64.DEFAULT)
        }

        // Both dates are in seconds, e.g. 5_250 ms becomes 5.
        val bookmarkNew = Bookmark(bookmarkId, bookmarkUrl, bookmarkTitle, encoded, System.currentTimeMillis() / 1000, System.currentTimeMillis() / 1000)
        addToBookmarkList(bookmarkNew)
    }

    /**
     * adds the bookmark to the list of bookmarks
     */
    suspend fun addToBookmarkList(bookmark: Bookmark) {
        val maxSortOrder = FennotorDatabase.provider.getDatabase().dao.getProgressRatio()
        // A null max, as on an empty table, counts as 0, so the first bookmark gets 1.0; after a
        // max of 4.0 the next gets 5.0.
        val sortOrder = (maxSortOrder.takeUnless {
            it == null
        } ?: 0.0) + 1
        // Set before toEntity so the new order is saved with the row.
        bookmark.sortOrderV2 = sortOrder
        FennotorDatabase.provider.getDatabase().dao.insertBook(bookmark.toEntity())
    }

    /**
     * Only trimmed lines starting exactly with "<DT><A HREF" become bookmarks. An exception stops
     * the reading, but rows parsed before it are still saved; false means nothing was parsed.
     */
    suspend fun importBookmarks(inputStream: InputStream): Boolean {
        val importedLinks = mutableListOf<Bookmark>()

        try {
            val reader = BufferedReader(InputStreamReader(inputStream))

            var line: String? = null

            while (true) {
                line = reader.readLine()

                if (line == null) {
                    break
                }

                if (line.length != 0) {
                    val line1 = line.trim()

                    if (line1.toString().startsWith("<DT><A HREF", false)) {
                        // "<DT><A HREF=\"u\" ADD_DATE=\"5\">T</A>" becomes "HREF=\"u\"
                        // ADD_DATE=\"5\">T", so the first token starts with HREF.
                        val line2 = line1.toString().replace("<DT><A HREF=", "HREF=").replace("</A>", "");

                        // the title follows the last '>' of the anchor's opening tag
                        val idx: Int = line2.indexOfLast { charAt ->
                            charAt == '>'
                        }

                        val title = line2.substring(idx + 1)
                        var lastModified = 0L
                        var addDate = 0L


                        var favIconPng: String? = null
                        // Only the attribute part before the last '>' is kept, e.g. "HREF=\"u\"
                        // ADD_DATE=\"5\"".
                        val line3 = line2.substring(0, idx - 0)
                        val tokens = line3.split(" ")
                        var bookmarkUrl = ""

                        for (currentToken in tokens) {

                            if (currentToken.startsWith("HREF", false)) {
                                // A HREF token without '="' throws outside the inner try and ends
                                // the whole import.
                                bookmarkUrl = currentToken.split("=\"")[1].substringBefore('"')
                            } else if (currentToken.startsWith("ADD_DATE", false)) {
                                // An unreadable date is stored as 0, and the bookmark is still
                                // imported.
                                try {
                                    val text = currentToken.split("=\"")[1].substringBefore('"')
                                    addDate = text.toLong()
                                } catch (e: Exception) {
                                    AppLogger.logException(e)

                                    addDate = 0
                                }
                            } else if (currentToken.startsWith("LAST_MODIFIED", false)) {
                                try {
                                    val s2 = currentToken.split("=\"")[1].substringBefore('"')
                                    lastModified = s2.toLong()
                                } catch (e: Exception) {
                                    AppLogger.logException(e)

                                    lastModified = 0
                                }

                            } else if (currentToken.startsWith("ICON", false)) {
                                try {
                                    val xx1 = currentToken.split("N=\"")[1].substringBefore('"')
                                    // Keeps the part after the first comma, the payload of a
                                    // "data:...;base64," value.
                                    favIconPng = xx1.split(",")[1]
                                } catch (e: Exception) {
                                    AppLogger.logException(e)
                                    favIconPng = null
                                }

                            }
                        }

                        val bookmarkNew = Bookmark(null, bookmarkUrl, title, favIconPng, addDate, lastModified)
                        importedLinks.add(bookmarkNew)
                    }
                }
            }

        } catch (e: Exception) {
            AppLogger.logException(e)
            AppLogger.logError("Import Bookmarks - Error on Parsing the file")
            Analytics.getInstance().log("Import Bookmarks - Error on Parsing the file")
        }


        if (importedLinks.isEmpty()) {
            return false
        }

        FennotorDatabase.provider.getDatabase().dao.insertBooks(importedLinks.map {
            BookmarkEntity(it.bookmarkId, it.url, it.title, it.iconData, it.addDate, it.lastModified, it.sortOrderV2)
        })

        // The import can leave sort orders unset, so every row is renumbered afterwards.
        validateSortOrders()

        AppLogger.logError("Import Bookmarks - Saved all Bookmarks to DB - ${importedLinks.size}")
        Analytics.getInstance().log("Import Bookmarks - Saved all Bookmarks to DB - ${importedLinks.size}")
        return true
    }

    suspend fun validateSortOrders() {
        val bookmarksAll = FennotorDatabase.provider.getDatabase().dao.getBooks()

        if (bookmarksAll.isEmpty()) {
            Analytics.getInstance().log("All bookmarks sort order updated")
            return
        }

        // Rows are renumbered 1.0, 2.0, 3.0 in the order getBooks returns them, with one update
        // per row.
        bookmarksAll.forEachIndexed { index, bookmark ->
            bookmark.sortOrder = (index.toDouble() + 1)
            FennotorDatabase.provider.getDatabase().dao.updateBook(bookmark)
        }

        Analytics.getInstance().log("All bookmarks sort order updated")
    }

    suspend fun deleteBookmark(bookmark: Bookmark): Bookmark {
        FennotorDatabase.provider.getDatabase().dao.deleteBook(bookmark.toEntity())
        validateSortOrders()
        return bookmark
    }

    suspend fun updateBookmark(bookmark: Bookmark) {
        FennotorDatabase.provider.getDatabase().dao.updateBook(bookmark.toEntity())
        validateSortOrders()
    }
}
