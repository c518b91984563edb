package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.model.NftDomainsResponse
import app.response.BaseResponse
import app.settings.AppSettings
import com.android.billingclient.api.SkuDetails
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem
import pricing.ProductPrice

/**
 * State of the NFT-domain redirections screens (the list and the add/edit editor share it through
 * the navigation graph): the user's domains and redirections from getNFTDomains, the messages to
 * show and the domain-owl purchase in progress.
 */
class DordaFenViewModel : ViewModel() {
    @JvmField val domainsResult = MutableLiveData<NftDomainsResponse?>()
    @JvmField val redirectionItems = MutableLiveData<List<RedirectionListItem>?>()
    /** Messages of the domains call and of a finished purchase. */
    @JvmField val domainName = MutableLiveData<String?>()
    @JvmField val errorMessage = MutableLiveData<String?>()
    @JvmField val message = MutableLiveData<String?>()
    @JvmField val closeFragment = MutableLiveData<Boolean>()
    @JvmField val loading = MutableLiveData(false)
    @JvmField val purchaseSkuDetails = MutableLiveData<SkuDetails?>()
    @JvmField var productPrice: ProductPrice? = null

    val domainState: LiveData<NftDomainsResponse?> get() = domainsResult
    val redirectionState: LiveData<List<RedirectionListItem>?> get() = redirectionItems
    val messageState: LiveData<String?> get() = domainName
    val purchaseEvent: LiveData<String?> get() = errorMessage
    val loadingState: LiveData<Boolean> get() = loading

    fun isLoading(): Boolean = loading.value == true

    /** A domain owl that can still take a redirection, or null. */
    fun getDomainOwl(): String? =
        domainsResult.value?.domainOwls?.firstOrNull { it.remaining > 0 }?.domainOwlId

    /** The wallet's domains that no redirection uses yet. */
    fun getAvailableDomainNames(): List<String> {
        val used = redirectionItems.value.orEmpty().map { it.name }
        return domainsResult.value?.walletDomains.orEmpty().map { it.name }.filter { it !in used }
    }

    /**
     * Points the domain at the destination (a new redirection, or a change of an existing one) on
     * the given domain owl; when it is stored the editor closes, else errorMessage tells why.
     */
    fun saveRedirection(domainOwlId: String?, name: String, destinationUrl: String): Task<Any> =
        callRedirectFunction("updateNFTDomainRedirect", domainOwlId, name, destinationUrl) {
            message.value = FennotorApp.instance.getString(R.string.ndc_saved, it)
            closeFragment.value = true
        }

    /** Removes the domain's redirection; a refusal goes to errorMessage. */
    fun removeRedirection(item: RedirectionListItem): Task<Any> =
        callRedirectFunction("deleteNFTDomainRedirect", item.id, item.name, null) {
            domainName.value = FennotorApp.instance.getString(R.string.ndc_removed, it)
        }

    private fun callRedirectFunction(name: String, domainOwlId: String?, domain: String, destinationUrl: String?, onDone: (String) -> Unit): Task<Any> {
        val data = hashMapOf(
            "wallet_address" to AppSettings.instance.currentAccountAddress,
            "domain_owl_id" to domainOwlId,
            "name" to domain,
            "destination_url" to destinationUrl
        )
        return ApiClient.callFunction(name, data, OnCompleteListener<Any> { task ->
            if (!task.isSuccessful) {
                errorMessage.value = task.exception?.message
                return@OnCompleteListener
            }
            val response = Gson().fromJson(Gson().toJson(task.result), BaseResponse::class.java)
            if (response.isSuccessful) onDone(domain) else errorMessage.value = response.errorMessage
        })
    }
}
