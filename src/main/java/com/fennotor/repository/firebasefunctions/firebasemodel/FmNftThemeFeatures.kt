package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import gc.b_2

/**
 * The false defaults apply only when an argument is omitted. An explicit null stays null, and gift
 * has no default at all.
 */
@Keep
data class FmNftThemeFeatures(
    @field:b_2("gift") var gift: DbNftThemeOwlGift?,
    @field:b_2("application_lock") val applicationLock: Boolean? = false,
    @field:b_2("default_search_settings") val defaultSearchSettings: Boolean? = false,
    @field:b_2("vpn") val vpn: Boolean? = false,
    @field:b_2("scam_protection") val scamProtection: Boolean? = false,
    @field:b_2("ad_blocking") val adBlocking: Boolean? = false,
    @field:b_2("manage_nft_domains") val manageNftDomains: Boolean? = false
)
