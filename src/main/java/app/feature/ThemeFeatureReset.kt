package app.feature

import androidx.preference.PreferenceManager
import com.fennotor.core.FennotorApp

/** Puts back what a lost theme feature had changed: the chosen default search engine. */
object ThemeFeatureReset {
    fun reset() {
        PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!).edit()
            .remove("KEY_DEFAULT_SEARCH_ENGINE")
            .apply()
    }
}
