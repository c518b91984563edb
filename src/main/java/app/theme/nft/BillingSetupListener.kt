/*
 * Reacts to billing client connection events for the themes fragment. A disconnect is logged and a
 * new connection is started through the fragment's themeDisposable with a fresh listener. A setup
 * result with code 0 starts QueryPurchasesCoroutine on the IO dispatcher.
 */
package app.theme.nft

import analytics.Analytics
import app.logging.AppLogger
import com.fennotor.ui.settings.themes.FennotorThemesFragment
import com.android.billingclient.api.BillingClientStateListener as c_2
import com.android.billingclient.api.BillingResult as e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingSetupListener(private val fragment: FennotorThemesFragment) : c_2 {
    override fun onBillingServiceDisconnected() {
        Analytics.getInstance().log("onBillingServiceDisconnected")

        AppLogger.logError("onBillingServiceDisconnected")

        // Reconnect with a fresh listener.
        fragment.themeDisposable!!.I0(BillingSetupListener(fragment))
    }

    override fun onBillingSetupFinished(billingResult: e_2) {
        AppLogger.logError("onBillingSetupFinished $billingResult")

        // Any code other than 0 stops here after the log above, so neither product details nor
        // purchases are queried for that attempt.
        if (billingResult.a == 0)
            CoroutineScope(Dispatchers.IO).launch {
                QueryPurchasesCoroutine(fragment).invokeSuspend()
            }
    }
}
