package app.syrador

import app.model.BankTransferDetails
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Claims the prize to a bank account by IBAN (the Turkish form row). */
class SubmitBankClaimCoroutine(
    private val accountHolderName: String,
    private val iban: String,
    private val viewModel: OccClaimViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.claim(OccClaimViewModel.CLAIM_IBAN, BankTransferDetails(accountHolderName, null, iban, null, null, 0))
    }
}
