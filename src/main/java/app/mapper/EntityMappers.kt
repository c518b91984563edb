package app.mapper

import app.db.entity.CurrentTheme
import app.db.entity.DbUserAccount
import app.db.entity.DefaultTheme
import app.model.Bookmark
import app.model.NftThemeOwl
import app.model.NftThemeOwlFeatures
import app.model.NftThemeOwlGift
import app.model.UserAccount
import app.db.entity.Bookmark as BookmarkEntity
import app.db.entity.LastWalletInfo as LastWalletInfoEntity
import app.firebase.model.UserAccount as ServerUserAccount
import app.model.LastWalletInfo as LastWalletInfoModel

/** The account row for a server account, recorded now; the wallet comes from its provider number. */
fun ServerUserAccount.toDbUserAccount(): DbUserAccount {
    assignWallet()
    return DbUserAccount(System.currentTimeMillis(), address, referringCode, referralCode, numberOfReferralCodeUsed, wallet, nftOwlCacheKey)
}

/** The account the app keeps in AppSettings.accountInfo. */
fun DbUserAccount.toSummary(): UserAccount =
    UserAccount(address, referringCode, referralCode, numberOfReferralCodeUsed, walletProvider, nftOwlCacheKey)

/** The wallet record the wallet screens show. */
fun toModel(info: LastWalletInfoEntity): LastWalletInfoModel =
    LastWalletInfoModel(info.time, info.walletAddress, info.walletApp, info.isPersonalSignDone, info.publicKey, info.privateKey, info.privateKeyStore)

/** The bookmark row for a bookmark. */
fun Bookmark.toEntity(): BookmarkEntity = BookmarkEntity(bookmarkId, url, title, iconData, addDate, lastModified, sortOrderV2)

private fun gift(iapProductId: String?, owlName: String?): NftThemeOwlGift? =
    if (iapProductId != null && owlName != null) NftThemeOwlGift(iapProductId, owlName) else null

/** The theme in use, as the theme screens hold it. */
fun CurrentTheme.toRecord(): NftThemeOwl = NftThemeOwl(id, iapProductId, iapStatus, null, null, orderNumber, lottieUrl, name,
    nftImageUrl, thumbnailImage, isNewExpirationTimestamp, isOwned, isSoldOut, soldOutDescriptionHtml, saleUrl, isDefault,
    NftThemeOwlFeatures(gift(features_gift_iapProductId, features_gift_owlName), features_applicationLock,
        features_defaultSearchSettings, features_vpn, features_scam_protection, features_ad_blocking, features_manageNftDomains),
    numberOfVariations, totalSupply, description)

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
