package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time formatting for the start-up timing summary. */
object TimeUtils {
    /** A clock time of day with milliseconds, e.g. "14:03:27.512". */
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date(millis))
}
