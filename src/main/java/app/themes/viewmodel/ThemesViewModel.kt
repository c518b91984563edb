package app.themes.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.preference.PreferenceManager
import com.android.billingclient.api.SkuDetails
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import analytics.Analytics
import app.api.ApiClient
import app.logging.AppLogger
import app.welvirel.KDRepository
import app.welvirel.OwlAccountTaskListener
import kotlinx.coroutines.tasks.await
import app.db.entity.Attachment
import app.model.NftThemeOwl
import app.model.SendDraft
import app.settings.AppSettings
import app.theme.nft.NftThemeFeaturesManager
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Backs the theme screen. db must be assigned and currentThemeData set before fetchThemes runs,
 * since both are lateinit and fetchThemes reads them.
 */
class ThemesViewModel : ViewModel() {

    @JvmField
    val isLoading = MutableLiveData(true)
    val userAccount = MutableLiveData<NftThemeOwl>()
    lateinit var db: FennotorDatabase
    val themeList = MutableLiveData<List<NftThemeOwl>>()
    val skuDetailsLiveData = MutableLiveData<SkuDetails>()
    val noThemesFound = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    lateinit var currentThemeData: NftThemeOwl
    var skuDetailsList: List<SkuDetails>? = null
    var selectedSku: SendDraft? = null

    // Names the theme screen's fragment, observers and dialog use for the members above.
    @JvmField val selectedTheme = userAccount
    @JvmField val billingFlowSkuDetails = skuDetailsLiveData
    @JvmField val noDataWarning = noThemesFound
    @JvmField val purchaseResult = errorMessage
    @JvmField val isProcessingPurchase = isLoading
    @JvmField val purchaseProcessing = isLoading
    @JvmField val loading = isLoading
    val priceInfo: SendDraft? get() = selectedSku
    var database: FennotorDatabase
        get() = db
        set(value) { db = value }

    fun loadThemes() {
        viewModelScope.launch { initializeThemes(this@ThemesViewModel) }
    }

    fun startPurchaseFlow(skuDetails: SkuDetails) = setSkuDetailsForPurchaseFlow(skuDetails)

    fun applyTheme(theme: NftThemeOwl) {
        viewModelScope.launch { updateCurrentTheme(theme, this@ThemesViewModel) }
    }

    suspend fun updateSkuDetails(skuList: List<SkuDetails>?) {
        if (skuList != null) saveSkuList(skuList)
    }

    suspend fun fetchThemes() {
        Analytics.logger.log("On fetchThemes called")
        isLoading.postValue(true)
        val cachedAttachments = db.dao.getAttachments(currentThemeData.id)

        // Without an account no server call is made, so the key stays "noLogin" and the reload
        // condition below is always true.
        val latestCacheKey: String = if (AppSettings.accountInfo == null) {
            "noLogin"
        }
        else fetchNftCacheKey()

        val context = FennotorApp.appContext!!
        val localCacheKey = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("KEY_LOCAL_THEME_CACHE_KEY", null)
        // Reload from the server when nothing is cached, no one is logged in or the cache key changed
        val cachedOwlList: Boolean = cachedAttachments.isNullOrEmpty() || AppSettings.accountInfo == null || latestCacheKey != localCacheKey
        // The flag is true exactly when the cache must be reloaded, per the condition above.
        val ownedSkuList: List<NftThemeOwl>? = KDRepository.getAllNFTOwls(AppSettings.accountInfo?.address, cachedOwlList)
        themeList.postValue(ownedSkuList)
        isLoading.postValue(false)
        // The key is stored only after a reload, so a later call with the same key, a login and a
        // non-empty cache skips reloading.
        if (cachedOwlList) {
            val appContext = FennotorApp.appContext!!
            val editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit()
            editor.putString("KEY_LOCAL_THEME_CACHE_KEY", latestCacheKey)
            editor.apply()
        }
        if (themeList.value == null) noThemesFound.postValue(true)
        // A failing feature check is only logged and does not undo the list already posted.
        try {
            NftThemeFeaturesManager.checkForAvailableNFTFeatures(true)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    /**
     * Any exception from the call is logged and swallowed; the caller then gets whatever the ref
     * holds, starting from an empty string.
     */
    suspend fun fetchNftCacheKey(): String {
        Analytics.logger.log("on getNFTOwlCacheKeyByWalletUserAddress Begin")
        val latestCacheKey = Ref.ObjectRef<String>()
        latestCacheKey.element = ""
        try {
            val params = mapOf("wallet_address" to AppSettings.instance.currentAccountAddress)
            val task = ApiClient.callFunction("getNFTOwlCacheKeyByWalletUserAddress", params, OwlAccountTaskListener(latestCacheKey, 5))
            task.await()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        AppLogger.logError("latestCacheKey: " + latestCacheKey.element)
        AppLogger.logError("userAccount.value!!.nftOwlCacheKey: " + AppSettings.accountInfo?.nftOwlCacheKey)
        return latestCacheKey.element
    }

    /**
     * The SKUs are always kept, but prices and the database are touched only once a theme list
     * exists.
     */
    suspend fun saveSkuList(skuList: List<SkuDetails>) {
        Analytics.logger.log("on saveSKUList")
        skuDetailsList = skuList
        var currentList: List<NftThemeOwl>? = themeList.value
        if (currentList == null) {
            Analytics.logger.log("on saveSKUList - IAP Prices updated and showed on the screen")
            return
        }
        // Prices are written into the existing theme objects in place; no new list is posted.
        currentList.forEach {
            val owlPrice = findSkuDetails(it.iapProductId)
            it.iapPrice = owlPrice?.price
            val giftPrice = findSkuDetails(it.features.gift?.iapProductId)
            it.giftPrice = giftPrice?.price
        }

        // prune runs before the insert, and every row gets the same timestamp taken during this
        // pass.
        FennotorDatabase.provider.getDatabase().dao.prune()
        FennotorDatabase.provider.getDatabase().dao.insertAttachments(
            currentList.map {
                Attachment(
                        id = it.id,
                        iapProductId = it.iapProductId,
                        iapStatus = it.iapStatus,
                        iapPrice = it.iapPrice,
                        giftPrice = it.giftPrice,
                        recTime = System.currentTimeMillis(),
                        orderNumber = it.orderNumber,
                        lottieUrl = it.lottieUrl,
                        name = it.name,
                        nftImageUrl = it.nftImageUrl,
                        thumbnailImage = it.thumbnailImage,
                        isNewExpirationTimestamp = it.isNewExpirationTimestamp,
                        isOwned = it.isOwned,
                        isSoldOut = it.isSoldOut,
                        soldOutDescriptionHtml = it.soldOutDescriptionHtml,
                        saleUrl = it.saleUrl,
                        isDefault = it.isDefault,
                        features_gift_iapProductId = it.features.gift?.iapProductId,
                        features_gift_owlName = it.features.gift?.owlName,
                        features_applicationLock = it.features.applicationLock,
                        features_defaultSearchSettings = it.features.defaultSearchSettings,
                        features_vpn = it.features.vpn,
                        features_scam_protection = it.features.scamProtection,
                        features_ad_blocking = it.features.adBlocking,
                        features_manageNftDomains = it.features.manageNftDomains,
                        numberOfVariations = it.numberOfVariations,
                        totalSupply = it.totalSupply,
                        description = it.description,
                )
            })

        Analytics.logger.log("on saveSKUList - IAP Prices updated and showed on the screen")
    }

    fun setSkuDetailsForPurchaseFlow(skuDetails: SkuDetails) {
        Analytics.logger.log("on setSkuDetailsForPurchaseFlow")
        selectedSku = SendDraft((skuDetails.sku))
        // Locale.ENGLISH keeps the currency code from changing under locale-specific case rules,
        // such as Turkish dotted and dotless i.
        selectedSku!!.note = skuDetails.priceCurrencyCode.uppercase(
            Locale.ENGLISH
        )
        // Converts micros to units, e.g. 4990000 gives 4.99; the Double divisor keeps the fraction
        // that integer division would drop.
        selectedSku!!.amount = skuDetails.priceAmountMicros / 1000000.toDouble()
        skuDetailsLiveData.postValue(skuDetails)
    }

    /**
     * Returns null when either the SKU list or productId is null, or nothing matches.
     */
    fun findSkuDetails(productId: String?): SkuDetails? {
        var details: SkuDetails? = null
        val list = skuDetailsList
        if (list != null && productId != null) {
            // The last matching entry wins
            for (item in list) {
                if (item.sku == productId) {
                    details = item
                }
            }
        }
        return details
    }


}

/** The currency code of a price the purchase flow keeps (SendDraft holds it as its note). */
val SendDraft.currencyCode: String get() = note
