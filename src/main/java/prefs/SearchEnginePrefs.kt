package prefs

import androidx.preference.PreferenceManager
import com.fennotor.core.FennotorApp
import search.SearchEngines

/** The search engine preferences: one per engine key, and the stored choice. */
object SearchEnginePrefs {
    val keys: List<String> get() = SearchEngines.engineKeys

    fun select(key: String) {
        PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!).edit()
            .putString("KEY_DEFAULT_SEARCH_ENGINE", key).apply()
    }
}
