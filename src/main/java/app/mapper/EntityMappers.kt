package app.mapper

import app.db.entity.CurrentTheme
import app.db.entity.DbUserAccount
import app.db.entity.DefaultTheme
import app.model.Bookmark
import app.model.NftThemeOwl
import app.model.NftThemeOwlFeatures
import app.model.NftThemeOwlGift
import app.model.UserAccount
import app.util.CommonUtils
import app.db.entity.Bookmark as BookmarkEntity

/** The account the app keeps in AppSettings.accountInfo. */
fun DbUserAccount.toSummary(): UserAccount = CommonUtils.toSummary(this)

/** The bookmark row for a bookmark. */
fun Bookmark.toEntity(): BookmarkEntity = CommonUtils.toEntity(this)

private fun gift(iapProductId: String?, owlName: String?): NftThemeOwlGift? =
    if (iapProductId != null && owlName != null) NftThemeOwlGift(iapProductId, owlName) else null

/** The theme in use, as the theme screens hold it. */
fun CurrentTheme.toRecord(): NftThemeOwl = CommonUtils.toRecord(this)

object ThemeMapper {
    /** The default theme, as the theme screens hold it. */
    @JvmStatic
    fun fromEntity(theme: DefaultTheme): NftThemeOwl = with(theme) {
        NftThemeOwl(id, iapProductId, iapStatus, null, null, orderNumber, lottieUrl, name, nftImageUrl, thumbnailImage,
            isNewExpirationTimestamp, isOwned, isSoldOut, soldOutDescriptionHtml, saleUrl, isDefault,
            NftThemeOwlFeatures(gift(features_gift_iapProductId, features_gift_owlName), features_applicationLock,
                features_defaultSearchSettings, features_vpn, features_scam_protection, features_ad_blocking, features_manageNftDomains),
            numberOfVariations, totalSupply, description)
    }
}
