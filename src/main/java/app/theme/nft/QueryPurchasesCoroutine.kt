/*
 * Requests product details from the fragment and then, if a billing client exists, logs and calls
 * its H0 with a new PurchaseListener.
 */
package app.theme.nft

import analytics.Analytics
import app.logging.AppLogger
import com.fennotor.ui.settings.themes.FennotorThemesFragment

class QueryPurchasesCoroutine(private val fragment: FennotorThemesFragment) {
    suspend fun invokeSuspend() {
        fragment.getProductDetails()

        if (fragment.themeDisposable != null) {
            Analytics.getInstance().log("on queryPurchases")
            AppLogger.logError("queryPurchases")
            fragment.themeDisposable!!.H0(PurchaseListener(fragment))
        }
    }
}
