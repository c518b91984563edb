package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.api.ApiClient
import app.logging.AppLogger
import app.model.UserAccount
import app.response.FmReferralRewardsOverviewResponse
import com.fennotor.repository.db.FennotorDatabase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.gson.Gson

/**
 * NFT rewards screen: the connected wallet account, its referral rewards overview (milestones,
 * referral count and the applied referral code) and the referral code submit state.
 */
class NftRewardsViewModel(val db: FennotorDatabase) : ViewModel() {
    @JvmField val accountLiveData = LiveValue<UserAccount?>()
    @JvmField val statusLiveData = LiveValue<FmReferralRewardsOverviewResponse?>()
    /** True while the overview loads or a referral code is being submitted. */
    @JvmField val resultLiveData = LiveValue(false)
    /** True when the backend rejected the submitted referral code. */
    @JvmField val eventLiveData = LiveValue(false)
    @JvmField val isWalletConnected: LiveData<Boolean> = accountLiveData.map { it != null }
    /** The names the screen's binding reads them by. */
    @JvmField val userData: LiveData<UserAccount?> = accountLiveData
    @JvmField val referralShipObject: LiveData<FmReferralRewardsOverviewResponse?> = statusLiveData
    @JvmField val rewardsUser = accountLiveData
    @JvmField val isLoading = resultLiveData
    @JvmField val loading = resultLiveData
    @JvmField val referralCodeRejected = eventLiveData
    @JvmField val referralErrorState = eventLiveData

    private val accountObserver = Observer<UserAccount?> { loadOverview(it) }

    init {
        accountLiveData.observeForever(accountObserver)
    }

    private fun loadOverview(account: UserAccount?) {
        if (account == null) {
            statusLiveData.value = null
            return
        }
        resultLiveData.value = true
        ApiClient.callFunction("getReferralRewardsOverview", mapOf("wallet_address" to account.address), OnCompleteListener<Any> { task ->
            if (task.isSuccessful) {
                val response = Gson().fromJson(Gson().toJson(task.result), FmReferralRewardsOverviewResponse::class.java)
                if (response.isSuccessful) statusLiveData.value = response
            } else {
                AppLogger.logException(task.exception)
            }
            resultLiveData.value = false
        })
    }

    fun onReferralCodeAccepted() {
        loadOverview(accountLiveData.value)
    }

    override fun onCleared() {
        accountLiveData.removeObserver(accountObserver)
    }
}
