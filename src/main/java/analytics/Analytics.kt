package analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import crashlytics.CrashlyticsLogger

/**
 * The app's analytics facade. Its log lines (log, logEvent, track: sentences such as "On Tab
 * Clicked", which are not Analytics event names) go to the Crashlytics log, user properties to
 * Firebase Analytics, and database(url) hands back the Realtime Database at url. Named events with
 * parameters go through d_2.s. Callers reach the one instance under several names.
 */
object Analytics {
    @JvmStatic fun getInstance(): Analytics = this
    @JvmStatic fun instance(): Analytics = this
    @JvmStatic fun get(): Analytics = this

    /** The Crashlytics log of the running app (Java reads the property as getCrashlytics()). */
    @JvmStatic @get:JvmName("getCrashlytics")
    val logger: CrashlyticsLogger get() = CrashlyticsLogger(FirebaseCrashlytics.getInstance())
    @JvmStatic fun logger(): CrashlyticsLogger = logger
    @JvmStatic fun getLogger(): CrashlyticsLogger = logger
    @JvmStatic fun getCrashLogger(): CrashlyticsLogger = logger
    @JvmStatic fun getCrashlyticsLogger(): CrashlyticsLogger = logger

    fun log(message: String) = logger.log(message)

    fun logEvent(message: String) = log(message)

    fun track(message: String) = log(message)

    fun setUserProperty(name: String, value: String?) =
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).setUserProperty(name, value)

    @JvmStatic fun database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance(url)
}
