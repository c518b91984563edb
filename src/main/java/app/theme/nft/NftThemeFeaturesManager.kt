/*
 * Works out which wallet-gated features are active and stores them in AppSettings.walletState.
 * Without account info it copies the session's feature set. With account info it gets the owls,
 * either by mapping locally stored attachments or through the repository, and merges the features
 * of every owned owl into a fresh NftThemeOwlFeatures. Scam protection is also saved as on in the
 * default shared preferences unless the user has flagged turning it off. The repository call is
 * forced to refresh when the server's cache key differs from the locally stored one.
 */
package app.theme.nft

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import analytics.Analytics
import app.api.ApiClient
import app.logging.AppLogger
import app.model.NftThemeOwlFeatures
import app.welvirel.KDRepository
import kotlinx.coroutines.tasks.await
import app.settings.AppSettings
import app.util3.CommonHelpers
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.google.gson.internal.d_2

object NftThemeFeaturesManager {
    suspend fun checkForAvailableNFTFeatures(useLocalData: Boolean) {
        Analytics.logger.log("On checkForAvailableNFTFeatures")

        // Without account info no owls are read, and the session's features are used as they
        // stand.
        if (AppSettings.accountInfo == null) {
            Analytics.logger.log("There is NO connected wallet")
            AppSettings.walletState = AppSettings.session?.features

            // Scam Protection gets turned on, but only if the user has not turned off this setting before
            if (AppSettings.walletState!!.scamProtection &&
                    !PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!)
                        .getBoolean("KEY_HAS_SCAM_PROTECTION_TURNED_OFF", false)
            ) {
                val editor: SharedPreferences.Editor =
                    PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!).edit()
                editor.putBoolean("scam_protection", true)
                editor.apply()
            }

            Analytics.logger.log("checkForAvailableNFTFeatures success")
        } else {
            Analytics.logger.log("There is a connected wallet")
            val dao = FennotorDatabase.provider.getDatabase().dao
            // With local data the server is not asked for a cache key and the repository is not
            // called; only the stored attachments are mapped.
            val owls = if (useLocalData) {
                val attachments = dao.getAttachmentList()
                CommonHelpers.mapBookmarks(attachments)
            } else {
                val attachments = dao.getAttachmentList()
                val remoteCacheKey = getNFTOwlCacheKeyByWalletUserAddress()
                val localCacheKey = PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!)
                    .getString("KEY_LOCAL_THEME_CACHE_KEY", null)
                // Refresh is skipped only when attachments exist and both keys match. For example,
                // three stored attachments and equal keys give false, while an empty attachment
                // list gives true whatever the keys are. A null local key never equals the
                // non-null remote key, so it also forces a refresh.
                val forceRefreshCache = if (attachments.isNotEmpty()) {
                    if (AppSettings.accountInfo != null && remoteCacheKey == localCacheKey) {
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }

                KDRepository.getAllNFTOwls(AppSettings.instance.getCurrentAccountAddress(), forceRefreshCache)
            }

            // A null or empty result falls back to the session's features, as in the no-account
            // branch.
            if (owls.isNullOrEmpty()) {
                AppSettings.walletState = AppSettings.session?.features
                Analytics.logger.log("Something went wrong. Could not fetch the data from server")
                AppLogger.logError("list.isNullOrEmpty(): TRUE")
            } else {
                // A new object is used so that flags come only from owned owls. Each flag is set
                // when any owned owl has it and is never cleared, so owl A with scamProtection and
                // owl B with vpn leave both on.
                AppSettings.walletState = NftThemeOwlFeatures()
                for (owl in owls) {
                    // Owls that are not owned add nothing.
                    if (owl.isOwned) {
                        if (owl.features!!.scamProtection) {
                            AppSettings.walletState!!.scamProtection = true
                            // Scam Protection gets turned on automatically once the NFT is owned,
                            // but only if the user has not turned off this setting before
                            if (!PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!)
                                    .getBoolean("KEY_HAS_SCAM_PROTECTION_TURNED_OFF", false)
                            ) {
                                val editor: SharedPreferences.Editor =
                                    PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!).edit()
                                editor.putBoolean("scam_protection", true)
                                editor.apply()
                            }
                        }
                        if (owl.features!!.defaultSearchSettings) {
                            AppSettings.walletState!!.defaultSearchSettings = true
                        }
                        if (owl.features!!.applicationLock) {
                            AppSettings.walletState!!.applicationLock = true
                        }
                        if (owl.features!!.adBlocking) {
                            AppSettings.walletState!!.adBlocking = true
                        }
                        if (owl.features!!.vpn) {
                            AppSettings.walletState!!.vpn = true
                        }
                    }
                }
                Analytics.logger.log("checkForAvailableNFTFeatures success")
            }
        }
        Analytics.logger.log("Available Features: ${AppSettings.walletState}")

        AppLogger.logError(AppSettings.walletState)
    }

    suspend fun getNFTOwlCacheKeyByWalletUserAddress(): String {
        // Only the callback overwrites this, so the initial value is returned if the call throws
        // or never invokes the callback.
        var latestCacheKey = ""
        try {
            Analytics.logger.log("On getNFTOwlCacheKeyByWalletUserAddress")
            val params = mapOf(
                "wallet_address" to AppSettings.instance.getCurrentAccountAddress()
            )
            // The await suspends until the call's task completes, so latestCacheKey is read only
            // after the callback has had its chance to run.
            ApiClient.callFunction(
                "getNFTOwlCacheKeyByWalletUserAddress",
                params
            ) { cacheKey -> latestCacheKey = cacheKey }.await()
        } catch (e: Exception) {
            AppLogger.logException(e)
            Analytics.logger.log("On getNFTOwlCacheKeyByWalletUserAddress - EXCEPTION - ${e.message}")
            val bundle = Bundle().apply {
                putString("screen_name", "NFT Theme Features Manager")
                putString("error", "On getNFTOwlCacheKeyByWalletUserAddress - EXCEPTION - ${e.message}")
            }
            d_2.s("error_catch", bundle)
        }
        AppLogger.logError("latestCacheKey: $latestCacheKey")
        AppLogger.logError("userAccount.value!!.nftOwlCacheKey: ${AppSettings.accountInfo?.nftOwlCacheKey}")
        return latestCacheKey
    }

    suspend fun isGoldenOwlAvailable(): Boolean {
        val dao = FennotorDatabase.provider.getDatabase().dao
        val attachments = dao.getAttachmentList()
        // With an empty attachment list the loop does nothing and the result is false.
        for (item in attachments) {
            // Only an owned theme with this id counts. The first match ends the scan.
            if (item.id == "gold_owl" && item.isOwned) {
                Analytics.logger.log("isGoldenOwlAvailable: true")
                AppLogger.logError("isGoldenOwlAvailable: true")
                return true
            }
        }
        Analytics.logger.log("isGoldenOwlAvailable: false")
        AppLogger.logError("isGoldenOwlAvailable: false")
        return false
    }
}
