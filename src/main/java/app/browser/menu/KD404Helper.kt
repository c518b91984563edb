/*
 * Fetches two 404 page templates over HTTP, stores them in AppSettings, and builds the URL to show
 * for a domain that cannot be resolved. initialize runs both downloads in turn and returns true
 * only when both finish, counting one error per failed or thrown step. A failure in the first step
 * does not stop the second. resolveUrl depends on the NFT template that downloadPageNotFoundNft
 * caches, and on the wallet items in AppSettings, to fill the template's placeholders.
 */
package app.browser.menu

import analytics.Analytics
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.dordafen.DordaFenManager
import app.settings.AppSettings
import wallet.WalletItem
import okhttp3.OkHttpClient
import okhttp3.Request

object KD404Helper {

    // Fills the user's address template with the URL's host and the matching wallet provider URL
    fun resolveUrl(url: String): String {
        var resolvedURl: String? = null
        var walletItem: WalletItem? = null
        // Wallets are looked up only for supported extensions. Otherwise walletItem stays null and
        // the provider placeholder is replaced with an empty string.
        if (DordaFenManager.isSupportedExtension(url)) {
            val walletItems = AppSettings.walletItems
            if (walletItems != null) {
                // The first wallet item, in the order of AppSettings.walletItems, whose extensions
                // contain the extracted host is used.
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
        return resolvedURl!!.replace(AppSettings.providerPlaceholder, providerUrl)
    }

    /**
     * One OkHttpClient is shared by both downloads.
     */
    private val mutex = OkHttpClient()

    /** Reads the 404 page into AppSettings.lastRequestId; false when reading fails. */
    suspend fun downloadPageNotFound(): Boolean = withContext(Dispatchers.IO) {
        AppLogger.logError("KD404Helper downloadPageNotFound url: " + AppSettings.pageNotFoundUrl)
        // withContext(Dispatchers.IO) moves the blocking execute() call off the caller's thread.
        download(AppSettings.pageNotFoundUrl, "downloadPageNotFound") { AppSettings.lastRequestId = it }
    }

    /** Reads the NFT-domain 404 template into AppSettings.pageNotFoundNFTCache; false when reading fails. */
    suspend fun downloadPageNotFoundNft(): Boolean = withContext(Dispatchers.IO) {
        AppLogger.logError("KD404Helper downloadPageNotFoundNft url: " + AppSettings.nftPageUrl)
        download(AppSettings.nftPageUrl, "downloadPageNotFoundNft") { AppSettings.pageNotFoundNFTCache = it }
    }

    /**
     * Reads the page line by line, without the line breaks, and hands the whole text to store once
     * it is read. A failed request throws; a failed read gives false and leaves what store holds.
     */
    private fun download(url: String, step: String, store: (String) -> Unit): Boolean {
        // execute() runs outside the try below, so its IOException reaches the caller. use closes
        // the response whether the read succeeds or throws.
        mutex.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return try {
                var text = ""
                val reader = response.body()!!.byteStream().bufferedReader()
                while (true) {
                    // The loop ends when readLine returns null at end of stream. A body with the
                    // lines "<p>" and "hi" ends up as "<p>hi".
                    text += reader.readLine() ?: break
                }
                // store runs only after the whole body has been read, so a partly read page is
                // never stored.
                store(text)
                Analytics.getInstance().log("On KD404Helper - $step - Success")
                AppLogger.logError("On KD404Helper - $step - Success")
                true
            } catch (e: java.io.IOException) {
                AppLogger.logException(e)
                Analytics.getInstance().log("Error - On KD404Helper - $step - " + e.message)
                false
            }
        }
    }

    /**
     * Each download has its own try, so an exception from the first one is logged and counted, and
     * the second download still runs.
     */
    suspend fun initialize(): Boolean {
        Analytics.instance().log("On KD404Helper - initialize")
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
        // errorCount is at most 2. One thrown request plus one success gives 1, so the result is
        // false.
        return (errorCount == 0)
    }

}
