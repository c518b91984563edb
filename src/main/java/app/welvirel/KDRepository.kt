/*
 * Loads NFT owl themes and VPN servers from server functions. It collects each raw result through
 * a callback, parses it with Gson into local database rows, and then returns the mapped table
 * contents. A failed call is logged and makes the method return null, but the table pruning or
 * marking has already run.
 */
package app.welvirel

import android.os.Bundle
import androidx.preference.PreferenceManager
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.google.gson.Gson
import com.google.gson.internal.d_2
import analytics.Analytics
import app.api.ApiClient
import app.logging.AppLogger
import app.model.NftThemeOwl
import app.model.VpnServer
import app.response.FmNftOwlsByWalletResponse
import app.response.FmVpnServersResponse
import app.db.entity.Attachment
import app.db.entity.DbVpnServer
import app.settings.AppSettings
import app.util3.CommonHelpers
import kotlinx.coroutines.tasks.await

object KDRepository {

    /**
     * The function returns null when there is no session or when a reload got no data. With a
     * wallet given and no forced update, it skips the network and returns the stored rows.
     */
    suspend fun getAllNFTOwls(walletAccount: String?, forceUpdate: Boolean): List<NftThemeOwl>? {
        // The callback sets this to the raw result; it stays null if the call throws or never
        // calls back.
        var tempBookmarks: Any? = null
        return if (AppSettings.session != null) {
            // Reload from the server when no wallet is given or an update is forced
            if (walletAccount == null || forceUpdate) {
                AppLogger.logError("UPDATE TO THEME LIST FORCED")

                // Any exception is logged and swallowed, so the code carries on with a null
                // result.
                try {
                    val param = HashMap<String, Any?>()
                    param.apply {
                        put("wallet_address", walletAccount)
                        put("page_size", 999)
                        put("page_number", 1)
                        put("sold_out_description_content_type", "html")
                    }
                    // A page size of 999 on page 1 asks for the whole list at once, with sold-out
                    // text as HTML.
                    val task = ApiClient.callFunction("getNFTOwls", param) {
                        tempBookmarks = it
                    }

                    task.await()

                } catch (e: Exception) {
                    AppLogger.logException(e)
                }

                // This runs once the call has finished or failed, before the result is checked.
                FennotorDatabase.provider.getDatabase().dao.prune()

                AppLogger.logError(tempBookmarks)
                // If there is no result, the function returns null at once and skips the database
                // read below.
                if (tempBookmarks != null) {
                    val theBookmarks = Gson().fromJson(
                        tempBookmarks.toString(),
                        FmNftOwlsByWalletResponse::class.java
                    )

                    FennotorDatabase.provider.getDatabase().dao.insertAttachments(
                        theBookmarks.items.map {
                            // Null feature flags become false and a null sale URL becomes empty,
                            // so the row never stores null for these. Each row is stamped with the
                            // current time.
                            Attachment(
                                id = it.id,
                                iapProductId = it.iapProductId,
                                iapStatus = it.iapStatusCode,
                                null,
                                null,
                                System.currentTimeMillis(),
                                orderNumber = it.orderNumber,
                                lottieUrl = it.lottieUrl,
                                name = it.name,
                                nftImageUrl = it.nftImageUrl,
                                thumbnailImage = it.thumbnailImage.image.url,
                                isNewExpirationTimestamp = it.newExpirationTimestamp,
                                isOwned = it.isOwned,
                                isSoldOut = it.isSoldOut,
                                soldOutDescriptionHtml = it.soldOutDescriptionHtml,
                                saleUrl = it.saleUrl ?: "",
                                isDefault = it.isDefault,
                                features_gift_iapProductId = it.features.gift?.iapProductId,
                                features_gift_owlName = it.features.gift?.owlName,
                                features_applicationLock = it.features.applicationLock ?: false,
                                features_defaultSearchSettings = it.features.defaultSearchSettings ?: false,
                                features_vpn = it.features.vpn ?: false,
                                features_scam_protection = it.features.scamProtection ?: false,
                                features_ad_blocking = it.features.adBlocking ?: false,
                                features_manageNftDomains = it.features.manageNftDomains
                                    ?: false,
                                numberOfVariations = it.numberOfVariations,
                                totalSupply = it.totalSupply,
                                description = it.description
                            )
                        }
                    )

                    // This throws if the application context is not yet set. It stores the
                    // response's purchase-button flag in the default shared preferences.
                    val context = FennotorApp.appContext!!
                    val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                    editor.putBoolean("KEY_SHOW_PURCHASE_BUTTON", theBookmarks.isShowPurchaseButton)
                    editor.apply()
                } else {
                    return null
                }
            }
            // This reads the attachment rows for the current session's id, whether they were just
            // stored or cached from before.
            val theDb =
                CommonHelpers.mapBookmarks(
                    FennotorDatabase.provider.getDatabase().dao
                        .getAttachments(AppSettings.session!!.id)
                )
            theDb
        } else {
            // Without a session it logs the same error message to analytics and through the bundle
            // below, then returns null.
            Analytics.getInstance().log("KDAppData.currentTheme is NULL  -  WTF   - NULL")


            val analyticsBundle = Bundle()
            analyticsBundle.putString(
                "screen_name",
                "KDRepository"
            )
            analyticsBundle.putString(
                "error",
                "KDAppData.currentTheme is NULL  -  WTF   - NULL"
            )

            d_2.s("error_catch", analyticsBundle)
            null
        }

    }

    /**
     * This always calls the server. On success it stores the servers and returns the mapped
     * contents of the whole table; on failure it returns null.
     */
    suspend fun getVpnServerList(): List<VpnServer>? {
        var theBookmarks: Any? = null
        try {
            val task = ApiClient.callFunction("getOpenVPNList", null) {
                theBookmarks = it
            }

            task.await()

        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        // Like the prune above, this runs whether or not the call returned data.
        FennotorDatabase.provider.getDatabase().dao.markAllRead()

        return if (theBookmarks != null) {
            val theRemitters = Gson().fromJson(
                theBookmarks.toString(),
                FmVpnServersResponse::class.java
            )

            // Each server's id, flag, name and OpenVPN config are passed by position to the
            // database row.
            FennotorDatabase.provider.getDatabase().dao.insertReminders(
                theRemitters.items.map { DbVpnServer(it.id, it.flag, it.name, it.openvpn) })

            // The read takes no filter, so it returns every stored row, not only those just
            // inserted.
            CommonHelpers.mapFolders(FennotorDatabase.provider.getDatabase().dao.getReminders())
        } else {
            null
        }
    }
}
