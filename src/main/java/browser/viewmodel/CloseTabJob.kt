/*
 * Closes the tab held in tabInfo, clears the awaiting-update flag and signals openingNewTab. Any
 * exception, including a null from tabInfo.d(), is only logged and reported.
 */
package browser.viewmodel

import analytics.Analytics
import app.logging.AppLogger
import app.settings.AppSettings
import app.tabs.TabManager

suspend fun FennotorViewModel.closeTabJob() {
    try {
        val tabData = tabInfo.d()!!
        TabManager.closeTab(tabData)
        AppSettings.isAwaitingUpdate = false
        openingNewTab.l(true)
    } catch (e: Exception) {
        AppLogger.logException(e)
        Analytics.getInstance().log("closeCurrentTab - Error - " + e.message)
    }
}
