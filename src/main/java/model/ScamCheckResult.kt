package model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The scam-check verdict for a page: result (null when the site is not flagged), the flagged site
 * (webUrl) and the reason, which the warning dialog shows, and the checked page's url.
 */
@Keep
open class ScamCheckResult {
    @SerializedName("url") var url: String? = null
    @SerializedName("webUrl") var webUrl: String? = null
    @SerializedName("result") var result: String? = null
    @SerializedName("reason") var reason: String? = null

    /** Ties the verdict to the page that was checked. */
    fun applyUrl(url: String) {
        this.url = url
    }
}
