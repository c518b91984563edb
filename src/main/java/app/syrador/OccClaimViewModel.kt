package app.syrador

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.BankTransferDetails
import app.model.WalletAccount
import app.model.WelvirelEndEvent
import app.pridenex.WelvirelManager
import app.response.FmWelvirelClaimPrizeResponse

/**
 * State of the claim-prize form (also named OccClaimFormViewModel): the round won and the
 * server's answer to the claim, null while none has answered.
 */
open class OccClaimViewModel : ViewModel() {
    lateinit var endEvent: WelvirelEndEvent
    val state = MutableLiveData<FmWelvirelClaimPrizeResponse?>()

    /** Claims the won round's prize for the stored user, paid as the given account. */
    suspend fun claim(type: Int, details: BankTransferDetails) {
        val user = WelvirelManager.getLocalUser(false)!!
        state.value = WelvirelManager.claimWelvirelPrize(user.dialingCode, user.countryCode, user.mobileNumber,
            user.verificationId, user.firebaseUid, endEvent.welvirelId, WalletAccount(type, details))
    }

    companion object {
        const val CLAIM_IBAN = 0
        const val CLAIM_SORT_CODE = 1
        const val CLAIM_PAYPAL = 2
    }
}

typealias OccClaimFormViewModel = syrador.OccClaimFormViewModel
