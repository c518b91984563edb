package app.billing

import analytics.Analytics
import app.api.ApiClient
import app.logging.AppLogger
import app.response.FmAccountWalletResponse
import app.settings.AppSettings
import app.util.CommonUtils
import com.android.billingclient.api.Purchase
import com.fennotor.repository.db.FennotorDatabase

suspend fun processPurchaseContinuation(
    repository: FmAccountWalletResponse,
    viewModel: DordaFenViewModel,
    purchase: Purchase
) {
    // History is trimmed before the insert, so this trim cannot remove the new stats rows.
    FennotorDatabase.provider.getDatabase().dao.trimHistory()
    FennotorDatabase.provider.getDatabase().dao.insertStats(ApiClient.mapItems(repository.account))

    AppSettings.accountInfo =
        CommonUtils.toSummary(ApiClient.mapItems(repository.account))
    AppSettings.instance.appliedGiveawayReferral = repository.appliedGiveawayReferral
    viewModel.redirectStatusMessage.l(purchase.c())
    // Logs the summary assigned above, so this must stay after that assignment.
    AppLogger.logError(AppSettings.accountInfo)
    Analytics.getInstance()
        .log("on callProcessIAPTransaction " + purchase.a() + " Successful")
}
