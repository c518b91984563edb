package analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import crashlytics.CrashlyticsLogger

/**
 * The app's analytics facade: named events and user properties go to Firebase Analytics, log
 * lines and crash keys to Crashlytics, and database(url) hands back the Realtime Database at url.
 * Callers reach the one instance under several names.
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

    fun logEvent(name: String) = events().logEvent(name, null)

    fun track(name: String) = logEvent(name)

    fun setUserProperty(name: String, value: String?) = events().setUserProperty(name, value)

    @JvmStatic fun database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance(url)

    private fun events() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
