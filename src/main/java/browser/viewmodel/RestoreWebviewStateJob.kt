/*
 * Restores the last open tab after a short pause. It reads the saved tab id and falls back to home
 * when the id or its tab data is missing. Otherwise it publishes the tab and either restores the
 * saved WebView state or loads the tab's URL. A URL that handleUri accepts closes the tab instead,
 * the same way closeTabJob does.
 */
package browser.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.preference.PreferenceManager
import analytics.Analytics
import app.settings.AppSettings
import app.tabs.TabManager
import com.fennotor.core.FennotorApp
import kotlinx.coroutines.delay

suspend fun FennotorViewModel.restoreWebviewStateJob() {
    delay(250)

    val context: Context = FennotorApp.appContext!!
    val lastSessionId = PreferenceManager.getDefaultSharedPreferences(context).getLong("KEY_LAST_OPEN_TAB_ID", -1L)

    // Zero, negative and absent ids (the -1 default) all count as no saved tab.
    if (lastSessionId <= 0) {
        Analytics.getInstance().log("openFreshTab - no valid tab id")
        resetToHome()
        return
    }

    val lastTabData = TabManager.getTabDataById(lastSessionId)

    if (lastTabData == null) {
        Analytics.getInstance().log("openFreshTab - no tab data")
        resetToHome()
        return
    } else {
        tabInfo.l(lastTabData)

        val latestState = lastTabData.wvState

        if (latestState != null) {
            val webViewState = Bundle()
            webViewState.putByteArray("WEBVIEW_CHROMIUM_STATE", latestState)
            fennotor.restoreState(webViewState)
            Analytics.getInstance().log("Webview state restored")
        } else {
            Analytics.getInstance().log("No webview state found")

            val url = lastTabData.urlToOpen

            if (url == null) {
                val defHomePage = homeUrl.d()!!
                loadUrl(defHomePage)
            } else {
                // When handleUri returns true, the URL is not loaded; the restored tab is closed
                // instead.
                val willHandleData = handleUri(Uri.parse(url))

                if (!willHandleData) {
                    loadUrl(lastTabData.urlToOpen)
                } else {
                    val tabData = tabInfo.d()!!
                    TabManager.closeTab(tabData)
                    AppSettings.isAwaitingUpdate = false
                    openingNewTab.l(true)
                }
            }
        }
    }
}
