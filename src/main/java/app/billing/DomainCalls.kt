package app.billing

import app.api.ApiClient
import app.settings.AppSettings
import app.viewmodel.handlers.TaskResultHandler

/**
 * Loads the connected wallet's NFT domains and redirections (getNFTDomains); TaskResultHandler
 * kind 1 puts the answer into the view model. Without a connected wallet nothing is loaded.
 */
fun DordaFenViewModel.checkDomains() {
    val address = AppSettings.instance.currentAccountAddress ?: return
    loading.value = true
    ApiClient.callFunction("getNFTDomains", hashMapOf("wallet_address" to address), TaskResultHandler(this, 1))
        .addOnCompleteListener { loading.value = false }
}
