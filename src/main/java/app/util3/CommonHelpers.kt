package app.util3

import analytics.Analytics
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.lifecycle.CloseableCoroutineScope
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
import config.FlagValues
import flags.FlagRegistry
import flags.StringLookup
import flags.ValueSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import navigation.NavigationOptions
import navigation.NavigationOptionsSpec
import savedstate.SavedStateOwner
import ui.browser.listeners.DownloadCompleteReceiver

class CommonHelpers : StringLookup, ValueSupplier {

    override fun get(): Any? {
        val flag = FlagRegistry.longFlag
        return FlagValues.instance.current().value()
    }

    /**
     * Always returns null, whatever the two keys are.
     */
    override fun lookup(first: String, second: String): String? {
        return null
    }

    companion object {

        /**
         * Convert Attachment entities to NftThemeOwl models.
         */
        @JvmStatic
        fun mapBookmarks(models: List<Attachment>): List<NftThemeOwl> {
            return models.map { model ->
                NftThemeOwl(
                    id = model.id,
                    iapProductId = model.iapProductId,
                    iapStatus = model.iapStatus,
                    iapPrice = model.iapPrice,
                    giftPrice = model.giftPrice,
                    description = model.description,
                    orderNumber = model.orderNumber,
                    lottieUrl = model.lottieUrl,
                    name = model.name,
                    nftImageUrl = model.nftImageUrl,
                    thumbnailImage = model.thumbnailImage,
                    newExpirationTimestamp = model.newExpirationTimestamp,
                    isOwned = model.isOwned,
                    isSoldOut = model.isSoldOut,
                    soldoutDescriptionHtml = model.soldoutDescriptionHtml,
                    isDefault = model.isDefault,
                    isAvailable = model.isAvailable,
                    features = NftThemeOwlFeatures(
                        nftThemeOwlGift = if (model.giftRecipientName != null && model.giftMessage != null) {
                            // A gift is built only when both recipient name and message are
                            // present. The !! here relies on the null checks just above.
                            NftThemeOwlGift(recipientName = model.giftRecipientName!!, message = model.giftMessage!!)
                        } else null,
                        animationBooster = model.animationBooster,
                        liveTvLineupChange = model.liveTvLineupChange,
                        testDrive = model.testDrive,
                        customNftLottie = model.customNftLottie,
                        noAdsNft = model.noAdsNft,
                        ryukThemeVariation = model.ryukThemeVariation
                    ),
                    numberOfVariations = model.numberOfVariations,
                    totalSupply = model.totalSupply
                )
            }
        }

        /**
         * Convert DbVpnServer entities to VpnServer models.
         */
        @JvmStatic
        fun mapFolders(models: List<DbVpnServer>): List<VpnServer> {
            return models.map { model ->
                VpnServer(
                    serverId = model.server_id,
                    flag = model.flag,
                    name = model.name,
                    config = model.openvpn
                )
            }
        }

        /**
         * Get the CoroutineScope tied to a ViewModel for lifecycle-aware coroutines.
         */
        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            // Reuses the scope stored under JOB_KEY, so repeated calls on one ViewModel share a
            // single scope. The tag map is read under its own lock.
            val tags = viewModel.mBagOfTags
            val existing: Any? = if (tags == null) {
                null
            } else {
                synchronized(tags) {
                    viewModel.mBagOfTags[JOB_KEY]
                }
            }
            val scope = existing as CoroutineScope?
            if (scope != null) {
                return scope
            }
            // If another thread stored a scope first, setTagIfAbsent returns that one and drops
            // this new scope. SupervisorJob keeps one failed child from cancelling the rest.
            return viewModel.setTagIfAbsent(
                JOB_KEY,
                CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            )
        }

        /**
         * This key matches androidx's own viewModelScope key, so both resolve to the same stored
         * scope.
         */
        private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

        /**
         * Build navigation options from a configuration block.
         */
        @JvmStatic
        fun buildNavigationOptions(configure: (NavigationOptionsSpec) -> Unit): NavigationOptions {
            // The caller's block runs before any field is read, so its settings are what get
            // copied.
            val spec = NavigationOptionsSpec()
            configure(spec)
            val builder = spec.builder
            builder.singleTop = spec.launchSingleTop
            builder.restoreState = false
            val route = spec.popUpToRoute
            // A route target takes precedence. popUpToId is reset to -1 so only the route is used;
            // otherwise popping goes by id.
            if (route != null) {
                val inclusive = spec.inclusive
                builder.popUpToRoute = route
                builder.popUpToId = -1
                builder.popUpToSaveState = false
                builder.popUpToInclusive = inclusive
            } else {
                builder.setPopUpTo(spec.popUpToId, spec.inclusive)
            }
            return builder.build()
        }

        /**
         * Convert a color channel from sRGB to linear space.
         */
        @JvmStatic
        fun srgbToLinear(channel: Float): Float {
            // Expects channel in 0..1. For example, 0.5 maps to about 0.214; below the 0.04045
            // threshold the curve is linear.
            return if (channel <= 0.04045f) channel / 12.92f
            else Math.pow(((channel + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        /**
         * Convert a color channel from linear to sRGB space.
         */
        @JvmStatic
        fun linearToSrgb(channel: Float): Float {
            // Inverse of srgbToLinear, with exponent 1/2.4. For example, 0.214 maps back to about
            // 0.5; 0.0031308 is 0.04045 / 12.92.
            return if (channel <= 0.0031308f) channel * 12.92f
            else (Math.pow(channel.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        /**
         * Blend two ARGB colors, interpolating the color channels in linear space.
         */
        @JvmStatic
        fun blendArgb(f: Float, color1: Int, color2: Int): Int {
            // Equal colours return unchanged, which skips the conversion round trip and its
            // rounding.
            if (color1 == color2) return color1

            val a1 = (color1 shr 24 and 0xFF) / 255.0f
            val r1 = srgbToLinear((color1 shr 16 and 0xFF) / 255.0f)
            val g1 = srgbToLinear((color1 shr 8 and 0xFF) / 255.0f)
            val b1 = srgbToLinear((color1 and 0xFF) / 255.0f)

            val a2 = (color2 shr 24 and 0xFF) / 255.0f
            val r2 = srgbToLinear((color2 shr 16 and 0xFF) / 255.0f)
            val g2 = srgbToLinear((color2 shr 8 and 0xFF) / 255.0f)
            val b2 = srgbToLinear((color2 and 0xFF) / 255.0f)

            // Alpha is interpolated directly; only R, G and B go through linear space. f = 0 gives
            // color1 and f = 1 gives color2.
            val a = (a2 - a1) * f + a1
            val r = (r2 - r1) * f + r1
            val g = (g2 - g1) * f + g1
            val b = (b2 - b1) * f + b1

            // Black and white at f = 0.5 give 0xFFBCBCBC, not 0xFF808080. Channels are not
            // clamped, so f should stay in 0..1 to keep each value within 0..255.
            val rInt = Math.round(linearToSrgb(r) * 255.0f)
            val gInt = Math.round(linearToSrgb(g) * 255.0f)
            val bInt = Math.round(linearToSrgb(b) * 255.0f)
            val aInt = Math.round(a * 255.0f)

            return (aInt shl 24) or (rInt shl 16) or (gInt shl 8) or bInt
        }

        /**
         * Fill in the editor hint from the nearest parent view that provides one.
         */
        @JvmStatic
        fun applyParentHint(connection: InputConnection?, info: EditorInfo, view: View): InputConnection? {
            // The connection is always returned as is; only info may change. A hint that is
            // already set is kept.
            if (connection == null) return connection
            if (info.hintText != null) return connection

            var parent: android.view.ViewParent? = view.getParent()
            // Only the nearest WithHint ancestor is used, even if its hint is null. The walk stops
            // at the first parent that isn't a View.
            while (parent is View) {
                if (parent is WithHint) {
                    info.hintText = parent.hint
                    return connection
                }
                parent = parent.getParent()
            }
            return connection
        }

        /**
         * Set the ViewModelStoreOwner.
         */
        @JvmStatic
        fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner) {
            // Stored under this tag id so view-tree lookups using the same id find the owner.
            view.setTag(R.id.view_tree_view_model_store_owner, owner)
        }

        /**
         * Set the SavedStateRegistryOwner.
         */
        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateOwner) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmField
        val instanceOne: CommonHelpers = CommonHelpers()

        @JvmField
        val instanceTwo: CommonHelpers = CommonHelpers()

        @JvmField
        val instanceThree: CommonHelpers = CommonHelpers()
    }

    fun downloadFile(fileUrl: String) {
        val uri = Uri.parse(fileUrl)
        // lastPathSegment is null for a URL with no path, and the file is then saved as "unnamed"
        // in Downloads.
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
        // The returned id identifies this download in later DownloadManager queries and
        // broadcasts.
        val downloadId = downloadManager.enqueue(request)
        AppLogger.logError(downloadId)

        // Register receiver for download completion
        val receiver = DownloadCompleteReceiver(downloadId, downloadManager, fileUrl)
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, not just this one.
        // The receiver is given downloadId to tell them apart.
        FennotorApp.instance!!.registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

}
