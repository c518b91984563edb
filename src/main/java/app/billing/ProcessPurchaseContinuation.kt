/*
 * Saves the account returned by a completed purchase into the local database and app settings,
 * then posts a status message to the view model and logs the result.
 */
package app.billing

import analytics.Analytics
import app.logging.AppLogger
import app.response.FmAccountWalletResponse
import app.settings.AppSettings
import app.mapper.toDbUserAccount
import app.mapper.toSummary
import com.android.billingclient.api.Purchase
import com.fennotor.repository.db.FennotorDatabase

suspend fun processPurchaseContinuation(
    repository: FmAccountWalletResponse,
    viewModel: DordaFenViewModel,
    purchase: Purchase
) {
    FennotorDatabase.provider.getDatabase().dao.trimHistory()
    FennotorDatabase.provider.getDatabase().dao.insertStats(repository.account.toDbUserAccount())

    // The summary is built from a fresh conversion of the response account, not from the row
    // inserted above.
    AppSettings.accountInfo =
        repository.account.toDbUserAccount().toSummary()
    AppSettings.instance.appliedGiveawayReferral = repository.appliedGiveawayReferral
    viewModel.redirectStatusMessage.l(purchase.c())
    AppLogger.logError(AppSettings.accountInfo)
    // This log runs only after every earlier step finishes, so an exception from the database or
    // settings calls skips it.
    Analytics.getInstance()
        .log("on callProcessIAPTransaction " + purchase.a() + " Successful")
}
