package app.db.entity

/**
 * A cached NFT theme of the catalogue (table DbNftThemeOwl): the theme's fields as CurrentTheme
 * holds them, with the store prices and the time the row was cached (recTime).
 */
data class Attachment(
    @JvmField val id: String,
    @JvmField val iapProductId: String?,
    @JvmField val iapStatus: Int,
    @JvmField val iapPrice: String?,
    @JvmField val giftPrice: String?,
    @JvmField val recTime: Long,
    @JvmField val orderNumber: Int,
    @JvmField val lottieUrl: String,
    @JvmField val name: String,
    @JvmField val nftImageUrl: String?,
    @JvmField val thumbnailImage: String,
    @JvmField val isNewExpirationTimestamp: Long,
    @JvmField val isOwned: Boolean,
    @JvmField val isSoldOut: Boolean,
    @JvmField val soldOutDescriptionHtml: String?,
    @JvmField val saleUrl: String,
    @JvmField val isDefault: Boolean,
    @JvmField val features_gift_iapProductId: String?,
    @JvmField val features_gift_owlName: String?,
    @JvmField val features_applicationLock: Boolean,
    @JvmField val features_defaultSearchSettings: Boolean,
    @JvmField val features_vpn: Boolean,
    @JvmField val features_scam_protection: Boolean,
    @JvmField val features_ad_blocking: Boolean,
    @JvmField val features_manageNftDomains: Boolean,
    @JvmField val numberOfVariations: Int,
    @JvmField val totalSupply: Int,
    @JvmField val description: String?
)
