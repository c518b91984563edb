/*
 * Records visited URLs with one row per URL per local calendar day. logUrlToHistory asks
 * checkUrlWasRecordedToday for a row whose time falls within the current day. A match is rewritten
 * with a higher count, the new title and the current time; otherwise a new row starts at 1.
 */
package app.browser.menu

import app.db.entity.DbWebHistory
import app.model.UrlEntry
import com.fennotor.repository.db.FennotorDatabase
import java.util.Calendar

object WebHistoryManager {

    suspend fun checkUrlWasRecordedToday(url: String?, timestamp: Long): UrlEntry? {
        val calStart = Calendar.getInstance()
        calStart.timeInMillis = timestamp
        calStart[Calendar.HOUR_OF_DAY] = 0
        calStart[Calendar.MINUTE] = 0
        calStart[Calendar.SECOND] = 0
        calStart[Calendar.MILLISECOND] = 0
        // Midnight at the start of the timestamp's day, in the device's default time zone.
        val startOfDayMillis = calStart.timeInMillis

        val calEnd = Calendar.getInstance()
        calEnd.timeInMillis = timestamp
        calEnd.add(Calendar.DAY_OF_MONTH, 1)
        calEnd[Calendar.HOUR_OF_DAY] = 0
        calEnd[Calendar.MINUTE] = 0
        calEnd[Calendar.SECOND] = 0
        calEnd[Calendar.MILLISECOND] = 0
        // Next midnight minus 1 ms, so the range is inclusive: for a timestamp at 14:30 it spans
        // 00:00:00.000 to 23:59:59.999 of that day.
        val endOfDayMillis = calEnd.timeInMillis - 1

        val position =
            FennotorDatabase.provider.getDatabase().dao.findPositionsInRange(url, startOfDayMillis, endOfDayMillis)
        return if (position != null) {
            UrlEntry(
                position.recordId,
                position.url,
                position.title,
                position.updatedAt,
                position.totalVisitCount
            )
        } else null
    }

    suspend fun logUrlToHistory(url: String, title: String) {
        val currentMillis = System.currentTimeMillis()
        // A URL last visited before today's midnight gets a new row with count 1 instead of
        // continuing the old one.
        val position = checkUrlWasRecordedToday(url, currentMillis)
        if (position == null) {
            FennotorDatabase.provider.getDatabase().dao.replacePosition(
                DbWebHistory(
                    null,
                    url,
                    title,
                    currentMillis,
                    1
                )
            )
        } else {
            val parentId = position.id
            val newPosition = position.position + 1

            FennotorDatabase.provider.getDatabase().dao.updatePosition(
                DbWebHistory(
                    parentId,
                    url,
                    title,
                    currentMillis,
                    newPosition
                )
            )
        }
    }
}
