package search

import androidx.preference.PreferenceManager
import com.fennotor.R
import com.fennotor.core.FennotorApp

/**
 * The search engines the user can choose from. engineKeys, engineNames and searchUrls share one
 * order; the chosen key is stored under KEY_DEFAULT_SEARCH_ENGINE.
 */
object SearchEngines {
    @JvmField
    val engineKeys = listOf("google", "bing", "duckduckgo", "yahoo")

    @JvmField
    val engineNames = listOf("Google", "Bing", "DuckDuckGo", "Yahoo")

    private val searchUrls = listOf(
        "https://www.google.com/search?q=",
        "https://www.bing.com/search?q=",
        "https://duckduckgo.com/?q=",
        "https://search.yahoo.com/search?p="
    )

    @JvmStatic
    fun defaultEngineKey(): String = engineKeys[0]

    @JvmStatic
    fun defaultSearchSummary(): String = FennotorApp.instance!!.getString(R.string.search_settings)

    /** The address that searches the chosen engine (the default one when none is stored) for query. */
    @JvmStatic
    fun searchUrl(query: String): String {
        val key = PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!)
            .getString("KEY_DEFAULT_SEARCH_ENGINE", null)
        val index = engineKeys.indexOf(key).takeIf { it >= 0 } ?: 0
        return searchUrls[index] + java.net.URLEncoder.encode(query, "UTF-8")
    }
}
