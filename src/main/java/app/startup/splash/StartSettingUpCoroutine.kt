/*
 * Runs the splash screen's initial configuration from values already loaded into
 * viewModel.remoteConfig. Each step reads a remote value, stores it in AppSettings or shared
 * preferences, and yields a short status code that is empty on success. The steps run in sequence,
 * and their codes are joined into one status that goes to viewModel.statusMessage and, when
 * non-empty, into an error bundle. Timings from the passed start times and from the device
 * registration call are logged and saved as a text summary in AppSettings.lastToken.
 */
package app.startup.splash

import android.os.Bundle
import android.util.Log
import androidx.preference.PreferenceManager
import analytics.Analytics
import app.logging.AppLogger
import app.settings.AppSettings
import app.time.TimeUtils
import com.fennotor.core.FennotorApp
import com.google.gson.internal.d_2

internal suspend fun startSettingUpCoroutine(
    viewModel: SplashViewModel,
    configStartTime: Long,
    appStartTime: Long,
    remoteConfigDuration: Long
) {
    var checkUpdateStatus = ""
    Analytics.getInstance().log("Initial Config step 2: checkForAnUpdate")

    // Check for an update
    checkUpdateStatus = try {
        val serverAppVersion = viewModel.remoteConfig.getValue("android_min_app_version").asLong()
        AppLogger.log(Log.WARN, "android_min_app_version", serverAppVersion)

        val currentAppVersion: Int = 54
        Analytics.getInstance().log("android_min_app_version: $serverAppVersion - CurrentVersion: $currentAppVersion")

        val result = currentAppVersion < viewModel.remoteConfig.getValue("android_min_app_version").asLong().toInt()
        viewModel._showForceUpdateDialog.value = result
        AppLogger.log(Log.WARN, "_showForceUpdateDialog.value", viewModel._showForceUpdateDialog.value.toString())

        if (serverAppVersion < 1) {
            // Error occurred
            "2a"
        }
        else {
            // Update available
            if (result) "2" else ""
        }
    } catch (e: Exception) {
        // If the read throws before the flag is assigned, the force-update flag keeps its earlier
        // value and the status is "2b".
        AppLogger.logException(e)
        "2b"
    }

    // Measures the time from configStartTime to the end of the update check; it is only logged.
    val remoteConfigLocalEnd: Long = System.currentTimeMillis()
    AppLogger.logError("mka- Step  checkForAnUpdate: $remoteConfigLocalEnd - diff:${remoteConfigLocalEnd - configStartTime}")

    // Save referral share text
    var stringStatus = ""
    Analytics.getInstance().log("Initial Config step 3: saveReferralShareText")
    val referralShareText: String = viewModel.remoteConfig.getValue("referral_share_text").asString()
    AppSettings.currentTitle = referralShareText
    AppLogger.logError(viewModel.remoteConfig.getValue("referral_share_text").asString())
    // An empty share text is still stored, and only the status records "3".
    if (referralShareText.isEmpty()) stringStatus = "3"

    // Save bridge url
    var bridgeUrlStatus: String = ""
    Analytics.getInstance().log("Initial Config step 4: saveBridgeUrl")
    val bridgeUrl: String = viewModel.remoteConfig.getValue("bridge_url").asString()
    PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!).edit()
        .putString("KEY_BRIDGE_URL", bridgeUrl)
        .apply()
    AppLogger.logError(viewModel.remoteConfig.getValue("bridge_url").asString())
    // Status "4" depends on AppSettings.instance.bridgeUrl, not on the bridgeUrl value just
    // written to preferences.
    if (AppSettings.instance.bridgeUrl.isNullOrEmpty()) bridgeUrlStatus = "4"

    // Parse defaultTheme data
    Analytics.getInstance().log("Initial Config step 6: parseDefaultThemeData")
    // parseDefaultThemeData returns its own status code, which is added unchanged to finalStatus.
    var defaultThemeStatus: String = viewModel.parseDefaultThemeData()

    // Default Ad block host url
    Analytics.getInstance().log("Initial Config step 7: blocked hosts")
    val adBlockHostUrlStatus: String = try {
        AppSettings.cachedToken = viewModel.remoteConfig.getValue("blocked_hosts_url").asString()
        AppLogger.logError("blocked_hosts_url: " + viewModel.remoteConfig.getValue("blocked_hosts_url").asString())
        // The ad-block worker is scheduled only when the stored value is non-empty, and an
        // exception anywhere in this block gives "7b".
        if (AppSettings.cachedToken.isNullOrEmpty()) "7" else {
            viewModel.scheduleAdBlockerHostsWork()
            ""
        }
    } catch (e: Exception) {
        AppLogger.logException(e)
        "7b"
    }

    // These timestamps bracket only registerDeviceInfo, so the summary treats registerDiff as its
    // network time.
    val finalRegisterDeviceStartTime: Long = System.currentTimeMillis()
    Analytics.getInstance().log("Initial Config step 8: registerDeviceInfo")
    val registerStatus: String = viewModel.registerDeviceInfo()
    val finalRegisterDeviceLocalEnd: Long = System.currentTimeMillis()

    val registerDiff: Long = finalRegisterDeviceLocalEnd - finalRegisterDeviceStartTime
    AppLogger.logError("mka- Step  registerDeviceInfo: ${System.currentTimeMillis()} - diff:$registerDiff")

    // use Google API for suggestions
    Analytics.getInstance().log("Initial Config step 9: search_suggestions_api")
    val searchSuggestionsKeyword: String = try {
        // The match is exact and case-sensitive, so any other value, including an empty one, sets
        // false.
        AppSettings.isPreferredKeywordProviderGoogle =
            viewModel.remoteConfig.getValue("search_suggestions_api").asString() == "google"
        AppLogger.logError("search_suggestions_api: " + viewModel.remoteConfig.getValue("search_suggestions_api").asString())
        AppLogger.logError("KDAppData.isPreferredKeywordProviderGoogle: ${AppSettings.isPreferredKeywordProviderGoogle}")
        ""
    } catch (e: Exception) {
        AppLogger.logException(e)
        "9"
    }

    // No status code is kept for the two share texts, so an empty value here does not change
    // finalStatus.
    val winnerShareText: String = viewModel.remoteConfig.getValue("welvirel_winner_share_text").asString()
    AppSettings.currentAddress = winnerShareText
    AppLogger.logError(viewModel.remoteConfig.getValue("welvirel_winner_share_text").asString());

    val loserShareText: String = viewModel.remoteConfig.getValue("welvirel_referral_share_text").asString()
    AppSettings.currentUrl = loserShareText;
    AppLogger.logError(viewModel.remoteConfig.getValue("welvirel_referral_share_text").asString());

    // Combine and report step results
    val finalStatus: String

    AppLogger.logError("checkUpdateStatus $checkUpdateStatus")
    AppLogger.logError("shareTextStatus $stringStatus")
    AppLogger.logError("bridgeUrlStatus $bridgeUrlStatus")
    AppLogger.logError("defaultThemeStatus $defaultThemeStatus")
    AppLogger.logError("adBlockHostUrlStatus $adBlockHostUrlStatus")
    AppLogger.logError("registerStatus $registerStatus")
    AppLogger.logError("searchSuggestionsApiStatus $searchSuggestionsKeyword")

    // Codes are joined without separators, so a failed update check plus a missing share text
    // gives "2a3". When every code is empty, the result is empty and is reported as Success.
    finalStatus = checkUpdateStatus + stringStatus + bridgeUrlStatus + defaultThemeStatus + adBlockHostUrlStatus + registerStatus + searchSuggestionsKeyword

    val message = "Initial Config finished with: ${finalStatus.ifEmpty { "Success" }}"
    AppLogger.logError(message)
    Analytics.getInstance().log(message)

    viewModel.statusMessage.value = finalStatus;
    // The error bundle is built only for a non-empty status and is passed under the "error_catch"
    // name.
    if (finalStatus.isNotEmpty()) {
        Bundle().apply {
            putString("screen_name", "Tab Manager")
            putString("error", "initial config error: $finalStatus")
        }.also { d_2.s("error_catch", it) }
    }

    val appEndTime: Long = System.currentTimeMillis()
    AppLogger.logError("mka- Start Time:" + (TimeUtils.formatTime(appStartTime)))
    AppLogger.logError("mka- End Time  :" + (TimeUtils.formatTime(appEndTime)))
    // Local processing leaves out registration time; for example, a config start of 1000, an end
    // of 1800 and a registerDiff of 300 give 500.
    AppLogger.logError("mka- RemoteConfig Local Processing time: " + (appEndTime - configStartTime - registerDiff))
    AppLogger.logError("mka- total time spent for Network: RemoteConfig:" + (remoteConfigDuration) + " + registerDeviceNetwork:" + (registerDiff) + " = " + (remoteConfigDuration + registerDiff))
    AppLogger.logError("mka- total diff: " + (appEndTime - appStartTime))
    AppLogger.logError("mka- =================================");

    // trimMargin removes everything up to each leading "|", so the stored summary has none of the
    // source indentation.
    val summaryStr: String = """Start Time:${TimeUtils.formatTime(appStartTime)}
                |End Time  :${TimeUtils.formatTime(appEndTime)}
                |
                |RemoteConfig Local Processing time: ${(appEndTime - configStartTime - registerDiff)}
                |
                |Total time spent for Network: 
                |$remoteConfigDuration - RemoteConfig 
                |$registerDiff - registerDeviceNetwork
                |= ${(remoteConfigDuration + registerDiff)}
                |
                |Total spent time: ${(appEndTime - appStartTime)}""".trimMargin()

    AppSettings.lastToken = summaryStr

}
