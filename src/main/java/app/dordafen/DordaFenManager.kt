package app.dordafen

import android.net.Uri
import app.settings.AppSettings
import java.util.Locale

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
}
