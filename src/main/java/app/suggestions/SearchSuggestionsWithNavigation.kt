package app.suggestions

import android.net.Uri
import android.util.Patterns
import app.logging.AppLogger
import app.model.Suggestion
import com.fennotor.repository.domain.SuggestionType
import com.google.gson.JsonParser
import config.AppBuildConfig

/**
 * Remote search suggestions. The suggest API answers ["query", ["phrase", ...]]; a phrase that is
 * a web address becomes a NAVIGATION suggestion, any other a QUERY. Any failure gives an empty
 * list, so the caller falls back to the stored most visited websites.
 */
object SearchSuggestionsWithNavigation_A {
    fun fetchSuggestions(query: String): List<Suggestion> {
        return try {
            val body = SearchSuggestionsManager.apiClient.get(AppBuildConfig.SUGGESTIONS_URL + Uri.encode(query))
                ?: return listOf()
            JsonParser.parseString(body).asJsonArray[1].asJsonArray.map {
                val phrase = it.asString
                val type = if (Patterns.WEB_URL.matcher(phrase).matches()) SuggestionType.NAVIGATION else SuggestionType.QUERY
                Suggestion(phrase, type, query)
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
            listOf()
        }
    }
}

/** The other suggestion provider; the build's settings serve both from one suggest API. */
object SearchSuggestionsWithNavigation_B {
    fun fetchSuggestionsDev(query: String): List<Suggestion> = SearchSuggestionsWithNavigation_A.fetchSuggestions(query)
}
