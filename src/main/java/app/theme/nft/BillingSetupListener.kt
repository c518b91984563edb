package app.theme.nft

import analytics.Analytics
import app.logging.AppLogger
import com.fennotor.ui.settings.themes.FennotorThemesFragment
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingSetupListener(private val fragment: FennotorThemesFragment) : BillingClientStateListener {
    /**
     * themeDisposable must be non-null here; the !! throws otherwise.
     */
    override fun onBillingServiceDisconnected() {
        Analytics.getInstance().log("onBillingServiceDisconnected")

        AppLogger.logError("onBillingServiceDisconnected")

        // Reconnect with a fresh listener.
        fragment.themeDisposable!!.startConnection(BillingSetupListener(fragment))
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLogger.logError("onBillingSetupFinished $billingResult")

        // Only a code of 0 starts the purchase query; any other code is just logged.
        if (billingResult.responseCode == 0)
            CoroutineScope(Dispatchers.IO).launch {
                QueryPurchasesCoroutine(fragment).invokeSuspend()
            }
    }
}
