/*
 * Wraps one claim as a suspend function of a coroutine scope, so it can be launched as a coroutine
 * block. Invoking it passes the stored e-mail address to the view model's claim.
 */
package syrador

import app.model.BankTransferDetails
import app.syrador.OccClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Claims the prize to a PayPal account by its e-mail address. */
class ClaimSubmitCoroutine(
    private val emailAddress: String,
    private val viewModel: OccClaimViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The address fills the fifth field of BankTransferDetails. The other four are null and
        // the last is 0.
        viewModel.claim(OccClaimViewModel.CLAIM_PAYPAL, BankTransferDetails(null, null, null, null, emailAddress, 0))
    }
}
