package prefs

import androidx.preference.PreferenceManager
import com.fennotor.core.FennotorApp

/** Values the app keeps in its default preferences. */
object AppPreferences {
    /** When the Lottie network cache was last cleared (ms), 0 before the first run stored it. */
    @JvmStatic
    fun getLastLottieCacheClearTime(): Long =
        PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance).getLong("KEY_LAST_LOTTIE_CACHE_CLEAR_TIME", 0L)
}
