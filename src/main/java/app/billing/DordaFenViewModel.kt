package app.billing

import androidx.lifecycle.LiveData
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
import viewmodel.LiveValue

/**
 * State of the NFT-domain redirections screens (the list and the add/edit editor share it through
 * the navigation graph): the user's domains and redirections from getNFTDomains, the messages to
 * show and the domain-owl purchase in progress.
 */
class DordaFenViewModel : ViewModel() {
    @JvmField val domainsResult = LiveValue<NftDomainsResponse?>()
    @JvmField val redirectionItems = LiveValue<List<RedirectionListItem>?>()
    /** Messages about the domains: a failed load, a removed redirection. */
    @JvmField val domainName = LiveValue<String?>()
    @JvmField val errorMessage = LiveValue<String?>()
    @JvmField val message = LiveValue<String?>()
    @JvmField val closeFragment = LiveValue<Boolean>()
    @JvmField val loading = LiveValue(false)
    @JvmField val purchaseSkuDetails = LiveValue<SkuDetails?>()
    /** The same SkuDetails under the name the billing-flow observer clears it by. */
    @JvmField val purchaseSku = purchaseSkuDetails
    /** The purchase token of the last domain-owl purchase the backend accepted. */
    @JvmField val redirectStatusMessage = LiveValue<String?>()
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
