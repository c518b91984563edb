/*
 * Builds the suggestion list for a typed query and refreshes a locally stored ranked list of
 * domains from a remote function. getSuggestions fetches provider suggestions on the IO dispatcher
 * and decides whether to mix in stored domain matches. It then strips navigation phrases, drops
 * entries equal to the query and puts the query itself first. getMostVisitedWebsitesData runs on
 * its own: it checks a refresh timestamp in default shared preferences and, once that has passed,
 * rewrites the stored domains and saves the server's next timestamp.
 */
package app.suggestions

import android.os.Bundle
import android.util.Patterns
import androidx.preference.PreferenceManager
import analytics.Analytics
import app.api.ApiClient
import app.api.ApiService
import app.db.entity.MostVisitedWebsite
import app.logging.AppLogger
import app.model.Suggestion
import app.dordafen.DordaFenManager
import app.welvirel.OwlTaskListener
import kotlinx.coroutines.tasks.await
import app.response.FmMostVisitedWebsitesResponse
import app.settings.AppSettings
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.repository.domain.SuggestionType
import com.google.gson.Gson
import com.google.gson.internal.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds search suggestions and keeps the local most visited websites data up to date.
 */
object SearchSuggestionsManager {

   /**
    * Assigned the newest query at the start of each getSuggestions call, before the provider fetch
    * is awaited.
    */
   var currentQuery:String?=null

    var apiClient = ApiService()



    /**
     * Returns true when stored data is still fresh or the server reports success, and false on a
     * server failure or any exception. A missing timestamp defaults to -1, which is below any
     * current time, so the first call always reaches the server.
     */
    suspend fun getMostVisitedWebsitesData(): Boolean {
        AppLogger.logError("getMostVisitedWebsitesData - Begin")
        Analytics.getInstance().log("getMostVisitedWebsitesData - Begin")
        val localRefreshAfter =
            PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!)
                .getLong("KEY_MOST_VISITED_WEBSITES_REFRESH_AFTER", -1)
        // The stored value is epoch milliseconds; if it lies 5000 ms in the future, the method
        // returns true with no network call.
        if (localRefreshAfter >= System.currentTimeMillis()) {
            AppLogger.logError("mvw - Data is up to date. No need to call the api - localRefreshAfter:$localRefreshAfter")
            Analytics.getInstance().log("MVW - Data is up to date. No need to call the api - localRefreshAfter:$localRefreshAfter")
            return true
        }
        AppLogger.logError("mvw - Data is outdated refreshing the local DB")
        Analytics.getInstance().log("mvw - Data is outdated refreshing the local DB")
        try {
            // The listener gets this holder and the body is read from its element after await; if
            // it is still null, Gson yields null, the next property access throws, and the catch
            // block leads to false.
            var response = Ref.ObjectRef<String?>()

            // the listener receives the reference that holds the response body
            ApiClient.callFunction(
                    "getMostVisitedWebsites",
                    HashMap<String, Any>(),
                    OwlTaskListener(response, 1)
                ).await()

            var mvwResponse = Gson().fromJson(response.element, FmMostVisitedWebsitesResponse::class.java)
            if (mvwResponse.isSuccessful) {
                // The two DAO calls run in this order, and only when the server reports success,
                // so a failed response leaves stored rows untouched.
                FennotorDatabase.provider.getDatabase().dao.clearSessions()
                FennotorDatabase.provider.getDatabase().dao.insertAnnotations(mvwResponse.websites.map {
                    MostVisitedWebsite(
                        null,
                        it.rank,
                        it.domain
                    )
                }
                )
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!)
                with (sharedPref.edit()) {
                    // The server-supplied refreshAfter becomes the threshold checked at the start
                    // of the next call; it is written only after the DAO calls return.
                    putLong("KEY_MOST_VISITED_WEBSITES_REFRESH_AFTER",  mvwResponse.refreshAfter)
                    apply()
                }
                Analytics.getInstance().log("mvw - Data is refreshed - totalDomains:${mvwResponse.websites.size} - refreshAfter:${mvwResponse.refreshAfter} ")
            }else{
                Analytics.getInstance().log("mvw - Data isn't refreshed - response.isSuccessful:${mvwResponse.isSuccessful} - ${mvwResponse.errorMessage}")
                AppLogger.logError("mvw - Data isn't refreshed - response.isSuccessful:${mvwResponse.isSuccessful} - ${mvwResponse.errorMessage}")
            }
            return mvwResponse.isSuccessful


        } catch (e: Exception) {
            // Errors are logged, sent to Analytics, and also passed in a bundle to d_2.s; the
            // method then falls through to return false.
            AppLogger.logException(e)
            Analytics.getInstance().log("MVW - General Error - ${e.cause} - ${e.message}")
            val bundle = Bundle()
            bundle.putString("screen_name", "SearchSuggestionsManager")
            bundle.putString("error", "MVW - General Error - ${e.cause} - ${e.message}")
            d_2.s("error_catch", bundle)
        }
        return false
    }

    suspend fun getSuggestions(query: String): List<Suggestion> {

        // AppSettings selects which provider object is queried; both run on Dispatchers.IO.
        val suggestions =  if (AppSettings.isPreferredKeywordProviderGoogle){
             currentQuery=query
             withContext(Dispatchers.IO) { SearchSuggestionsWithNavigation_B.fetchSuggestionsDev(query) }
        }else{
             currentQuery=query
             withContext(Dispatchers.IO) { SearchSuggestionsWithNavigation_A.fetchSuggestions(query) }
        }

        var results = ArrayList<Suggestion>()

        // With no provider results, only up to two stored domains are used.
        if (suggestions.isNullOrEmpty())
            results.addAll(getWebsiteSuggestions(query,2))
        else
        {

            // If the provider already returned a navigation entry, stored domains are not added;
            // otherwise the stored matches are placed ahead of the provider results.
            val hasNavigation = suggestions.find { it.type == SuggestionType.NAVIGATION } != null
            AppLogger.logError("hasNavigation: $hasNavigation")

            if (hasNavigation) {

                // add all suggestions
                results.addAll(suggestions)


                results.forEach {
                    if (it.type == SuggestionType.NAVIGATION)
                    {
                        AppLogger.logError("$query - ${it.phrase}")
                        var removedSlashUrl = it.phrase.trimEnd('/',)
                        it.phrase = removedSlashUrl

                        // strip the http/https scheme if the query doesn't have it
                        if (!query.startsWith("https://"))
                            it.phrase = it.phrase.removePrefix("https://")
                        if (!query.startsWith("http://"))
                            it.phrase = it.phrase.removePrefix("http://")


                    }

                }


            }
            else{
                results.addAll(getWebsiteSuggestions(query,2))
                results.addAll(suggestions)
            }
        }




// remove suggestions that duplicate the query
        results.removeAll { it.phrase.trim() == query.trim() }
        // A trimmed query that matches Android's WEB_URL pattern or passes
        // DordaFenManager.isSupportedExtension is tagged NAVIGATION, otherwise QUERY.
        val queryType = if (Patterns.WEB_URL.matcher(query.trim()).matches() || DordaFenManager.isSupportedExtension(query.trim()))
            SuggestionType.NAVIGATION else SuggestionType.QUERY




            // Because matching phrases were removed just above, the query appears once and always
            // as the first entry.
            results.add(0, Suggestion(query, queryType, query))
        return results
    }

    /**
     * Returns up to [count] navigation suggestions from the stored most visited websites for the given keyword.
     * Returns an empty list if the keyword is shorter than 3 characters.
     */
    private suspend fun getWebsiteSuggestions(keyword: String, count: Int): List<Suggestion> {


        // Example: "ab" returns an empty list without touching the database.
        if (keyword.length < 3)  return listOf()

        // Rows for the keyword come from the DAO's removeByKey and are mapped to navigation
        // suggestions carrying the keyword.
        val entities = FennotorDatabase.provider.getDatabase().dao.removeByKey(keyword)

        var suggestions = entities.map {
                Suggestion(
                    it.domain,
                    SuggestionType.NAVIGATION,
                    keyword
                )
            }

        // Limit to count items
        val n = if (count >= suggestions.size) suggestions.size else count
        // Example: 5 rows with count 2 give n = 2 and keep the first two, while 1 row gives n = 1.
        suggestions = suggestions.subList(0, n)

        AppLogger.logError("mvw LIST: $suggestions")

        return suggestions

    }
}
