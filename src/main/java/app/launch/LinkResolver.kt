package app.launch

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Sorts a link a page opens: a web page (UrlAction), mail (BrowseAction), phone (SearchAction),
 * SMS (ExternalAction), an intent: link (IntentAction), another app's scheme that an installed app
 * handles (ComponentsAction), a scheme nothing handles (OpenAction), or text with no scheme, a
 * search (ShareAction).
 */
class LinkResolver(private val packageManager: PackageManager) {
    fun resolve(url: String?): LaunchAction {
        val text = url?.trim() ?: return LaunchAction.OpenAction("")
        val uri = Uri.parse(text)
        return when (uri.scheme?.lowercase()) {
            null -> LaunchAction.ShareAction(text)
            "http", "https" -> LaunchAction.UrlAction(text)
            "mailto" -> LaunchAction.BrowseAction(uri.schemeSpecificPart)
            "tel" -> LaunchAction.SearchAction(uri.schemeSpecificPart)
            "sms", "smsto" -> LaunchAction.ExternalAction(uri.schemeSpecificPart)
            "intent" -> {
                val intent = try {
                    Intent.parseUri(text, Intent.URI_INTENT_SCHEME)
                } catch (e: Exception) {
                    return LaunchAction.OpenAction(text)
                }
                LaunchAction.IntentAction(intent.action, intent)
            }
            else -> {
                val handlers = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
                if (handlers.isEmpty()) {
                    LaunchAction.OpenAction(text)
                } else {
                    LaunchAction.ComponentsAction(handlers.map { it.activityInfo.let { info -> android.content.ComponentName(info.packageName, info.name) } }, text, 0)
                }
            }
        }
    }
}
