package app.syrador

import app.model.BankTransferDetails
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Claims the prize to a UK bank account by account number and sort code. */
class SubmitSortCodeClaimCoroutine(
    private val accountHolderName: String,
    private val accountNumber: String,
    private val sortCode: String,
    private val viewModel: OccClaimViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.claim(OccClaimViewModel.CLAIM_SORT_CODE, BankTransferDetails(accountHolderName, accountNumber, null, sortCode, null, 0))
    }
}
