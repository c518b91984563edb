/*
 * Records search keywords in the database, one row per keyword. logKeywordToHistory looks the
 * keyword up through checkKeywordWasRecordedBefore, then either inserts it with a count of 1 or
 * rewrites the same row with a higher count and the current time.
 */
package app.browser.menu

import app.db.entity.KeywordHistory
import app.model.SearchHistory
import com.fennotor.repository.db.FennotorDatabase

object KeywordHistoryManager {

    suspend fun checkKeywordWasRecordedBefore(keyword: String): SearchHistory? {
        val chapter = FennotorDatabase.provider.getDatabase().dao.findChapter(keyword)
        return if (chapter != null) {
            SearchHistory(chapter.id, chapter.keyword, chapter.updatedAt, chapter.totalVisitCount)
        } else null
    }

    suspend fun logKeywordToHistory(keyword: String) {
        val currentMillis = System.currentTimeMillis()
        val chapter = checkKeywordWasRecordedBefore(keyword)
        if (chapter == null) {
            FennotorDatabase.provider.getDatabase().dao.insertChapter(
                KeywordHistory(
                    null,
                    keyword,
                    currentMillis,
                    1
                )
            )
        } else {
            val parentId = chapter.historyId
            // Example: a keyword seen 3 times is rewritten under the same historyId with count 4
            // and its timestamp set to now.
            val newPosition = chapter.visitCount + 1

            FennotorDatabase.provider.getDatabase().dao.updateChapter(
                KeywordHistory(
                    parentId,
                    keyword,
                    currentMillis,
                    newPosition
                )
            )
        }
    }
}
