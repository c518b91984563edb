package app.dordafen

import android.net.Uri
import app.api.ApiClient
import app.logging.AppLogger
import app.model.DordaFenProvider
import app.response.FmSupportedDordaFenExtensionsResponse
import app.settings.AppSettings
import app.welvirel.OwlTaskListener
import com.fennotor.repository.db.FennotorDatabase
import com.google.gson.Gson
import com.google.gson.internal.y_2
import kotlinx.coroutines.tasks.await
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * NFT domains: names under an extension that one of the providers in AppSettings.walletItems
 * resolves (".crypto", ".eth" ...), which the DNS does not know.
 */
object DordaFenManager {

    /**
     * The extension that names the domain's registry, with its dot: ".crypto" for
     * "https://brad.crypto/page"; the providers list their extensions in that form. "" when the
     * text has no host with a dot.
     */
    fun extractHost(url: String): String {
        val text = url.trim()
        val host = Uri.parse(if (text.contains("://")) text else "https://$text").host ?: return ""
        val dot = host.lastIndexOf('.')
        return if (dot < 0) "" else host.substring(dot).lowercase(Locale.ROOT)
    }

    /** True when a provider resolves the text's extension. */
    fun isSupportedExtension(url: String): Boolean {
        val extension = extractHost(url)
        if (extension.isEmpty()) return false
        return AppSettings.walletItems?.any { it.extensions.contains(extension) } == true
    }

    /**
     * Fetches the providers and their extensions (getSupportedDordaFenExtensions) into
     * AppSettings.walletItems, through the database, which keeps the last list for a start
     * without an answer.
     */
    suspend fun getSupportedExtensions() {
        val response = Ref.ObjectRef<String?>()
        try {
            ApiClient.callFunction("getSupportedDordaFenExtensions", HashMap<String, Any>(), OwlTaskListener(response, 2)).await()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        val dao = FennotorDatabase.provider.getDatabase().dao
        val providers = Gson().fromJson(response.element, FmSupportedDordaFenExtensionsResponse::class.java)?.providers
        if (providers != null) {
            dao.clearCollections()
            dao.insertHighlights(y_2.d(providers))
        }
        AppSettings.walletItems = dao.getHighlights().map { DordaFenProvider(it.name, it.url, it.image, it.extensions) }
    }
}
