/*
 * Checks a URL with a scam service and returns the result, or null when the feature is off or a
 * step fails. The wallet state must enable scam protection and the "scam_protection" preference
 * must be true, defaulting to false. A bearer token is requested before the URL check.
 */
package app.telsafen

import androidx.preference.PreferenceManager
import com.fennotor.core.FennotorApp
import app.logging.AppLogger
import model.ScamCheckResult
import app.network.TelsaFenApiHolder
import app.api.ApiClient
import app.settings.AppSettings
import app.settings.TaskResultCallback
import kotlinx.coroutines.tasks.await

object TelsaFenManager {
    suspend fun scamProtectionCheckForUrl(url: String): ScamCheckResult? {
        val featuresData = AppSettings.walletState ?: return null
        if (!featuresData.scamProtection) return null

        // Throws if the application context has not been set.
        val context = FennotorApp.appContext!!
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("scam_protection", false)) return null

        // A failed token request is only logged; the check still goes on
        try {
            ApiClient.callFunction("getBearerToken", null, TaskResultCallback.telsaFenCallback).await()
        } catch (exception: Exception) {
            AppLogger.logException(exception)
        }

        // A failing check is logged and returns null, the same as a disabled feature.
        val telsaFenResult: ScamCheckResult = try {
            val telsaFenApi = TelsaFenApiHolder.RETROFIT_SERVICE
            telsaFenApi.checkUrl(url)
        } catch (exception: Exception) {
            AppLogger.logException(exception)
            return null
        }

        try {
            // A result whose result field is null is dropped before applyUrl runs.
            if (telsaFenResult.result == null) {
                return null
            }
            telsaFenResult.applyUrl(url)
        } catch (exception: Exception) {
            AppLogger.logException(exception)
            return null
        }

        return telsaFenResult
    }
}
