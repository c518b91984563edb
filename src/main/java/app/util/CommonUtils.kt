/*
 * Converts database entities into app models and back, and turns dp values into pixels. Each
 * converter reads fields from its one input and passes them straight to a single constructor, so
 * no converter shares state or needs a call order. DEFAULT is one shared instance of the otherwise
 * empty class.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import app.db.entity.CurrentTheme
import app.db.entity.DbUserAccount
import app.model.Bookmark
import app.model.LastWalletInfo
import app.model.NftThemeOwl
import app.model.NftThemeOwlFeatures
import app.model.NftThemeOwlGift
import app.model.UserAccount
import app.db.entity.Bookmark as BookmarkEntity
import app.db.entity.LastWalletInfo as LastWalletInfoEntity

/** The app's helpers; the library parts of this class are in CommonUtils_internals.kt. */
class CommonUtils
{
    companion object {

        /**
         * Exposed to Java callers as a plain static field instead of through a Companion getter.
         */
        @JvmField
        val DEFAULT = CommonUtils()

        /**
         * Arguments are positional, so their order must match the Bookmark entity constructor;
         * swapping two fields of the same type would still compile.
         */
        @JvmStatic
        fun toEntity(bookmark: Bookmark): BookmarkEntity {
            return BookmarkEntity(
                bookmark.bookmarkId,
                bookmark.url,
                bookmark.title,
                bookmark.iconData,
                bookmark.addDate,
                bookmark.lastModified,
                bookmark.sortOrderV2
            )
        }

        @JvmStatic
        fun toModel(info: LastWalletInfoEntity): LastWalletInfo {
            // Copies all seven fields, key fields included, in the order the LastWalletInfo
            // constructor declares them. As with toEntity, same-typed arguments swapped by mistake
            // would still compile.
            return LastWalletInfo(
                info.time,
                info.walletAddress,
                info.walletApp,
                info.isPersonalSignDone,
                info.publicKey,
                info.privateKey,
                info.privateKeyStore
            )
        }

        @JvmStatic
        fun toRecord(theme: CurrentTheme): NftThemeOwl {
            // The gift is only set when both of its parts are present.
            val productId = theme.features_gift_iapProductId
            val owlName = theme.features_gift_owlName
            val gift = if (productId != null && owlName != null) {
                NftThemeOwlGift(productId, owlName)
            } else null

            // gift may be null here; the feature flags are copied unchanged.
            val features = NftThemeOwlFeatures(
                gift,
                theme.features_applicationLock,
                theme.features_defaultSearchSettings,
                theme.features_vpn,
                theme.features_scam_protection,
                theme.features_ad_blocking,
                theme.features_manageNftDomains
            )

            // The fourth and fifth constructor arguments are always null here. Every other
            // argument is copied field for field from CurrentTheme, in positional order.
            return NftThemeOwl(
                theme.id,
                theme.iapProductId,
                theme.iapStatus,
                null,
                null,
                theme.orderNumber,
                theme.lottieUrl,
                theme.name,
                theme.nftImageUrl,
                theme.thumbnailImage,
                theme.isNewExpirationTimestamp,
                theme.isOwned,
                theme.isSoldOut,
                theme.soldOutDescriptionHtml,
                theme.saleUrl,
                theme.isDefault,
                features,
                theme.numberOfVariations,
                theme.totalSupply,
                theme.description
            )

        }

        @JvmStatic
        fun toSummary(account: DbUserAccount): UserAccount {
            // Copies six account fields in constructor order. The trailing comma is legal Kotlin
            // and adds no argument.
            return UserAccount(
                account.address,
                account.referringCode,
                account.referralCode,
                account.numberOfReferralCodeUsed,
                account.walletProvider,
                account.nftOwlCacheKey,
            )

        }

        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Float {
            val resources: Resources = context.resources
            val deviceDpi: Int = resources.displayMetrics.densityDpi
            // Scales by the device density over the 160 dpi baseline. For example, at 480 dpi the
            // factor is 480 / 160 = 3, so 16 dp gives 48 px. Float division keeps fractional
            // factors, such as 420 / 160 = 2.625.
            return deviceDpi / 160.0f * dpValue
        }
    }
}
