/*
 * Reads the stored stats from the database dao, keeps them as an account summary in
 * AppSettings.accountInfo, and reports that summary to analytics and the log.
 */
package app.startup.splash

import analytics.Analytics
import app.logging.AppLogger
import app.settings.AppSettings
import app.mapper.toSummary
import com.fennotor.repository.db.FennotorDatabase

internal suspend fun saveUserAccountCoroutine() {
    // Save initial user account
    val dao = FennotorDatabase.provider.getDatabase().dao
    AppSettings.accountInfo = dao.getStats()?.toSummary()
    // With no stored stats, accountInfo becomes null, no wallet property is set, and the logs show
    // null.
    AppSettings.accountInfo?.address?.let {
        Analytics.getInstance().setUserProperty("wallet", it)
    }
    Analytics.getInstance().log("Initial UserAccount: ${AppSettings.accountInfo}")
    AppLogger.logError("Initial UserAccount: ${AppSettings.accountInfo}")
}
