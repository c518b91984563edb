package viewmodel

import androidx.lifecycle.viewModelScope
import app.response.FmAccountWalletResponse
import app.themes.viewmodel.ThemesViewModel
import app.themes.viewmodel.processIapTransaction
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * Takes the server's answer to processIAPTransaction for a theme purchase (kind 0): a verified
 * purchase is stored through processIapTransaction; a failed call or a refusal posts "error".
 */
class IapTransactionCallback(
    private val purchase: Purchase,
    private val viewModel: ThemesViewModel,
    private val kind: Int,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val response = if (task.isSuccessful) {
            Gson().fromJson(Gson().toJson(task.result), FmAccountWalletResponse::class.java)
        } else null
        if (response != null && response.isSuccessful) {
            viewModel.viewModelScope.launch { processIapTransaction(response, viewModel, purchase) }
        } else {
            viewModel.errorMessage.postValue("error")
        }
    }
}
