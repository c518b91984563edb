package dordafen

import androidx.lifecycle.viewModelScope
import app.billing.DordaFenViewModel
import app.billing.checkDomains
import app.billing.processPurchaseContinuation
import app.logging.AppLogger
import app.response.FmAccountWalletResponse
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Completion of processIAPTransaction for a domain-owl purchase (kind 1, the NFT-domain screen):
 * an accepted purchase is stored by processPurchaseContinuation and the domains are loaded again;
 * a refused one or a failed call shows its error.
 */
class TransactionCallback(val purchase: Purchase, val viewModel: DordaFenViewModel, val kind: Int) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (!task.isSuccessful) {
            AppLogger.logException(task.exception)
            viewModel.errorMessage.value = task.exception?.message
            return
        }
        val response = Gson().fromJson(Gson().toJson(task.result), FmAccountWalletResponse::class.java)
        if (!response.isSuccessful) {
            viewModel.errorMessage.value = response.errorMessage
            return
        }
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) { processPurchaseContinuation(response, viewModel, purchase) }
            viewModel.checkDomains()
        }
    }
}
