/*
 * Holds static helpers on the companion object plus one instance method for downloads. Two mappers
 * copy database entity lists field by field into model lists, keeping order and size. blendArgb
 * splits each ARGB int into channels, passes red, green and blue through srgbToLinear,
 * interpolates, and packs the results after linearToSrgb. The view helpers attach owners as tags.
 * downloadFile enqueues a system download and then registers a completion receiver on the
 * application context.
 */
package app.util3

import analytics.Analytics
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.db.entity.Attachment
import app.db.entity.DbVpnServer
import app.logging.AppLogger
import app.model.NftThemeOwl
import app.model.NftThemeOwlFeatures
import app.model.NftThemeOwlGift
import app.model.VpnServer
import com.fennotor.R
import com.fennotor.core.FennotorApp
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.savedstate.SavedStateRegistryOwner
import ui.browser.listeners.DownloadCompleteReceiver

class CommonHelpers {

    companion object {

        /**
         * Convert Attachment entities to NftThemeOwl models.
         */
        @JvmStatic
        fun mapBookmarks(models: List<Attachment>): List<NftThemeOwl> {
            // A gift is built only when both its product id and owl name are present; if either is
            // null the features carry a null gift and the other flags still copy through.
            return models.map { model ->
                NftThemeOwl(
                    model.id,
                    model.iapProductId,
                    model.iapStatus,
                    model.iapPrice,
                    model.giftPrice,
                    model.orderNumber,
                    model.lottieUrl,
                    model.name,
                    model.nftImageUrl,
                    model.thumbnailImage,
                    model.isNewExpirationTimestamp,
                    model.isOwned,
                    model.isSoldOut,
                    model.soldOutDescriptionHtml,
                    model.saleUrl,
                    model.isDefault,
                    NftThemeOwlFeatures(
                        if (model.features_gift_iapProductId != null && model.features_gift_owlName != null) {
                            // A gift is built only when both product id and owl name are
                            // present. The !! here relies on the null checks just above.
                            NftThemeOwlGift(model.features_gift_iapProductId!!, model.features_gift_owlName!!)
                        } else null,
                        model.features_applicationLock,
                        model.features_defaultSearchSettings,
                        model.features_vpn,
                        model.features_scam_protection,
                        model.features_ad_blocking,
                        model.features_manageNftDomains
                    ),
                    model.numberOfVariations,
                    model.totalSupply,
                    model.description
                )
            }
        }

        /**
         * Convert DbVpnServer entities to VpnServer models.
         */
        @JvmStatic
        fun mapFolders(models: List<DbVpnServer>): List<VpnServer> {
            // Builds one VpnServer per entity from four fields, in input order; an empty list
            // gives an empty list.
            return models.map { model ->
                VpnServer(model.serverId, model.flag, model.name, model.openvpn)
            }
        }

        /**
         * Get the CoroutineScope tied to a ViewModel for lifecycle-aware coroutines.
         */
        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            // Returns the ViewModel's own scope, so coroutines launched in it are cancelled when
            // that ViewModel is cleared.
            return viewModel.viewModelScope
        }

        /**
         * Build navigation options from a configuration block.
         */
        @JvmStatic
        fun buildNavigationOptions(configure: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(configure)

        /**
         * Convert a color channel from sRGB to linear space.
         */
        @JvmStatic
        fun srgbToLinear(channel: Float): Float {
            // Channel is expected in 0..1. At or below 0.04045 the curve is linear; above it a 2.4
            // power applies, so 0.5 maps to about 0.214.
            return if (channel <= 0.04045f) channel / 12.92f
            else Math.pow(((channel + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        /**
         * Convert a color channel from linear to sRGB space.
         */
        @JvmStatic
        fun linearToSrgb(channel: Float): Float {
            // Inverse of srgbToLinear: the exponent is 1/2.4, so 0.214 returns to about 0.5, and
            // tiny values use the linear 12.92 segment.
            return if (channel <= 0.0031308f) channel * 12.92f
            else (Math.pow(channel.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        /**
         * Blend two ARGB colors, interpolating the color channels in linear space.
         */
        @JvmStatic
        fun blendArgb(f: Float, color1: Int, color2: Int): Int {
            // Equal colors skip the conversion round trip, which could otherwise shift a channel
            // by one rounding step.
            if (color1 == color2) return color1

            val a1 = (color1 shr 24 and 0xFF) / 255.0f
            val r1 = srgbToLinear((color1 shr 16 and 0xFF) / 255.0f)
            val g1 = srgbToLinear((color1 shr 8 and 0xFF) / 255.0f)
            val b1 = srgbToLinear((color1 and 0xFF) / 255.0f)

            val a2 = (color2 shr 24 and 0xFF) / 255.0f
            val r2 = srgbToLinear((color2 shr 16 and 0xFF) / 255.0f)
            val g2 = srgbToLinear((color2 shr 8 and 0xFF) / 255.0f)
            val b2 = srgbToLinear((color2 and 0xFF) / 255.0f)

            // An f of 0 gives color1's values and 1 gives color2's. Alpha is interpolated
            // directly, without a linear-space conversion.
            val a = (a2 - a1) * f + a1
            val r = (r2 - r1) * f + r1
            val g = (g2 - g1) * f + g1
            val b = (b2 - b1) * f + b1

            // Converting back before scaling puts the midpoint of opaque black and white at 188
            // (0xBC) per channel, not 128: linear 0.5 becomes about 0.735 in sRGB, and times 255
            // that is about 187.5, rounded up.
            val rInt = Math.round(linearToSrgb(r) * 255.0f)
            val gInt = Math.round(linearToSrgb(g) * 255.0f)
            val bInt = Math.round(linearToSrgb(b) * 255.0f)
            val aInt = Math.round(a * 255.0f)

            // Packs the channels back in ARGB order. An alpha of 255 sets the sign bit, so opaque
            // results are negative Ints.
            return (aInt shl 24) or (rInt shl 16) or (gInt shl 8) or bInt
        }

        /**
         * Set the ViewModelStoreOwner.
         */
        @JvmStatic
        fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner) {
            // Stores the owner as a tag under that id, so anything reading the same tag from this
            // view gets this owner; a later call replaces it.
            view.setTag(R.id.view_tree_view_model_store_owner, owner)
        }

        /**
         * Set the SavedStateRegistryOwner.
         */
        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner) {
            // Same tag approach as above, under a separate id, so both owners can sit on one view.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }
    }

    fun downloadFile(fileUrl: String) {
        // DownloadManager.Request throws IllegalArgumentException for schemes other than http or
        // https, so such URLs fail before anything is enqueued.
        val uri = Uri.parse(fileUrl)
        // The last path segment serves as both the notification title and the file name in the
        // public Downloads folder; a URL with no path falls back to unnamed.
        val fileName = uri.lastPathSegment ?: "unnamed"

        // Create download request
        val request = DownloadManager.Request(uri)
            .setTitle(fileName)
            .setDescription("Downloading...")
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // Get download service
        val downloadManager = FennotorApp.instance!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Start download
        Analytics.getInstance().log("Starting file download")
        // The id the system returns here is handed to the receiver below, together with the
        // manager and the URL.
        val downloadId = downloadManager.enqueue(request)
        AppLogger.logError(downloadId)

        // Register receiver for download completion
        val receiver = DownloadCompleteReceiver(downloadId, downloadManager, fileUrl)
        // Registration must follow enqueue because the receiver is built with the download id.
        // Each call registers one more receiver for download-complete broadcasts.
        FennotorApp.instance!!.registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

}
