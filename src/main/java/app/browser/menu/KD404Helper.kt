package app.browser.menu

import analytics.Analytics
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.dordafen.DordaFenManager
import app.settings.AppSettings
import app.model.DordaFenProvider as WalletItem
import okhttp3.OkHttpClient

object KD404Helper {

    // Fills the user's address template with the URL's host and the matching wallet provider URL
    fun resolveUrl(url: String): String {
        var resolvedURl: String? = null
        var walletItem: WalletItem? = null
        // Only supported extensions get a wallet lookup. The first item whose extensions contain
        // the host wins.
        if (DordaFenManager.isSupportedExtension(url)) {
            val walletItems = AppSettings.walletItems
            if (walletItems != null) {
                walletItem = walletItems.stream()
                    .filter { item: WalletItem ->
                        item.extensions.contains(DordaFenManager.extractHost(url))
                    }
                    .findFirst().orElse(null)
            }
            if (walletItem == null) {
                AppLogger.logError("n1")
            }
        } else {
            AppLogger.logError("n2")
        }
        // The URL must have a host, or the !! throws.
        val userAddress = AppSettings.pageNotFoundNFTCache
        if (userAddress != null) {
            resolvedURl = userAddress
                .replace(AppSettings.addressPlaceholder,
                    Uri.parse(url).host!!)
        }
        val providerUrl = if (walletItem != null) {
            if (walletItem.url.startsWith("http")) walletItem.url else "https://" + walletItem.url
        } else {
            ""
        }
        // Throws when userAddress is unset, because resolvedURl then stays null.
        return resolvedURl!!.replace(AppSettings.providerPlaceholder, providerUrl)
    }

    private val mutex = OkHttpClient()

    /** Runs the request; for the Java download steps, which can't catch Kotlin's unchecked IOException. */
    @JvmStatic fun execute(request: okhttp3.Request): okhttp3.Response = mutex.newCall(request).execute()

    /** Reads the 404 page into AppSettings.lastRequestId; false when reading fails. */
    suspend fun downloadPageNotFound(): Boolean = PageNotFoundDownloader(null).invokeSuspend(Unit) as Boolean

    /** Reads the NFT-domain 404 template into AppSettings.pageNotFoundNFTCache. */
    suspend fun downloadPageNotFoundNft(): Boolean = PageNotFoundNftFetcher(null).invokeSuspend(Unit) as Boolean

    suspend fun initialize(): Boolean {
        Analytics.instance().log("On KD404Helper - initialize")
        // Each download adds at most one error, so errorCount is 0 to 2. The result is true only
        // when both downloads succeed.
        var errorCount = 0
        try {
            val result = withContext(Dispatchers.IO) {
                downloadPageNotFound()
            }
            if (!result) errorCount++
        } catch (ex: Exception) {
            AppLogger.logException(ex)
            Analytics.instance()
                .log("Error - On KD404Helper - initialize - downloadPageNotFound - " + ex.message)
            errorCount++
        }

        // Runs even when the first download failed or threw.
        try {
            val result = withContext(Dispatchers.IO) {
                downloadPageNotFoundNft()
            }
            if (!result) errorCount++
        } catch (ex: Exception) {
            AppLogger.logException(ex)
            Analytics.instance().log(
                "Error - On KD404Helper - initialize - downloadPageNotFoundNft - " + ex.message
            )
            errorCount++
        }

        AppLogger.logError("KD404Helper.initialize  errorCount:$errorCount")
        Analytics.instance().log("KD404Helper.initialize  errorCount:$errorCount")
        return (errorCount == 0)
    }

}
