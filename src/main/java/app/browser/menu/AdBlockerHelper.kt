/*
 * Refreshes a local ad-blocker host list at most once a week. A fetch time kept in default shared
 * preferences decides whether to download. If a download is due, the list is fetched with OkHttp,
 * parsed line by line into unique host names, written through the database dao, and the fetch time
 * is updated. The method returns true when the cache is fresh or the refresh succeeds, and false,
 * after logging the error, when the request or parsing fails.
 */
package app.browser.menu

import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceManager
import app.logging.AppLogger
import app.db.entity.AdBlockerHost
import app.model.TimestampedValue
import app.settings.AppSettings
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.google.gson.internal.d_2
import analytics.Analytics
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedReader
import java.io.InputStreamReader

object AdBlockerHelper {
    var httpClient = OkHttpClient()

    suspend fun checkDownloadedCache(): Boolean {
        Analytics.getInstance().log("On AdBlocker - checkDownloadedCache")
        val context = FennotorApp.instance!!
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Defaults to -1 when nothing was ever fetched, so the week-later cutoff lies far in the
        // past and a download always follows.
        val lastTimeListFetched =
            preferences.getLong("KEY_LAST_TIME_AD_BLOCKER_HOST_FETCHED", -1)
        // the cached list stays valid for one week
        val currentTimeMillis = 1000 * 60 * 60 * 24 * 7 + lastTimeListFetched

        // Example: 1000*60*60*24*7 is 604,800,000 ms, so a list fetched at time T counts as fresh
        // up to and including T + 604,800,000.
        if (currentTimeMillis >= System.currentTimeMillis()) {
            AppLogger.logDebug("On AdBlocker - checkDownloadedCache - cache is up to date - count: ${FennotorDatabase.provider.getDatabase().dao.countBooks()}")
            Analytics.getInstance().log("On AdBlocker - checkDownloadedCache - cache is up to date - count: ${FennotorDatabase.provider.getDatabase().dao.countBooks()}")
            return true // no need to update
        }
        AppLogger.logError("On AdBlocker - checkDownloadedCache - cache is old, refreshing the list")
        Analytics.getInstance().log("On AdBlocker - checkDownloadedCache - cache is old, refreshing the list")

        // Used directly as the request URL. A null value throws here, outside both try blocks, so
        // it reaches the caller instead of returning false.
        val cachedToken = AppSettings.cachedToken!!
        AppLogger.logError("checkDownloadedCache url: $cachedToken")
        val requestBuilder = Request.Builder()
        requestBuilder.url(cachedToken)
        val request = requestBuilder.build()

        try {
            // use closes the response even when the inner block returns or throws. Errors from
            // execute itself, such as connection failures, fall to the outer catch.
            httpClient.newCall(request).execute().use { response ->
                return try {
                    // With no body the stream is null and constructing the reader throws, which
                    // the parser catch turns into false.
                    val reader = BufferedReader(InputStreamReader(response.body()?.byteStream()))

                    // keyed by host name so duplicates are dropped
                    val hostNames = HashMap<String, TimestampedValue>()

                    // Counts every non-empty line, so when a host repeats, the map keeps the later
                    // index and the stored indices can have gaps.
                    var index = 0L
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        var hostName = line!!
                        if (hostName.isEmpty()) continue
                        // line format: <prefix>:::::<host name>^$third-party
                        hostName = hostName.split(":::::")[1]
                        hostName = hostName.split("^\$third-party")[0]
                        hostName = hostName.replace("/::", "").replace("/0.0.0.0", "")
                        hostNames[hostName] = TimestampedValue(index, hostName)
                        index++
                    }

                    // get list from map
                    val hostNamesList = ArrayList<TimestampedValue>()
                    hostNamesList.addAll(hostNames.values)

                    // Both calls run before the fetch time is saved, so if either throws, the time
                    // stays old and the next call downloads again.
                    FennotorDatabase.provider.getDatabase().dao.checkpoint()
                    FennotorDatabase.provider.getDatabase().dao.insertCollections(hostNamesList.map { AdBlockerHost(it.timestamp, it.value) })

                    // set latest fetch time to now
                    val currentTimeMillis1 = System.currentTimeMillis()
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = preferences.edit()
                    editor.putLong("KEY_LAST_TIME_AD_BLOCKER_HOST_FETCHED", currentTimeMillis1)
                    editor.apply()

                    Analytics.getInstance().log("On AdBlocker - checkDownloadedCache - total hostNames: ${hostNamesList.size}")
                    AppLogger.logError("On AdBlocker - checkDownloadedCache - total hostNames: ${hostNamesList.size}")
                    true
                } catch (e: Exception) {
                    AppLogger.logException(e)
                    Analytics.getInstance().log("Error - On AdBlocker - checkDownloadedCache - response parser - ${e.message}")

                    val params0 = Bundle()
                    params0.putString("screen_name", "AdBlockerHelper")
                    params0.putString("error", "Exception - On AdBlocker - checkDownloadedCache - response parser - line:" + e.stackTrace.firstOrNull()?.lineNumber + " - " + e.message)
                    d_2.s("error_catch", params0)
                    false
                }
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
            Analytics.getInstance().log("Error - On AdBlocker - checkDownloadedCache - Network Request - ${e.message}")
            val params0 = Bundle()
            params0.putString("screen_name", "AdBlockerHelper")
            params0.putString("error", "Exception - On AdBlocker - checkDownloadedCache - Network Request - line:" + e.stackTrace.firstOrNull()?.lineNumber + " - " + e.message)
            d_2.s("error_catch", params0)
            return false
        }
    }
}
