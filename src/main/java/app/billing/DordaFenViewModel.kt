package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.NftDomainsResponse
import com.android.billingclient.api.SkuDetails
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
}
