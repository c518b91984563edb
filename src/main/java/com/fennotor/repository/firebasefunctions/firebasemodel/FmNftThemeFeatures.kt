/*
 * Gson model of a theme's feature flags, plus an optional gift nested as a DbNftThemeOwlGift under
 * the gift key.
 */
package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Flags are nullable, so JSON null is accepted; their false defaults apply only when the class is
 * constructed from Kotlin code.
 */
@Keep
data class FmNftThemeFeatures(
    @field:SerializedName("gift") var gift: DbNftThemeOwlGift?,
    @field:SerializedName("application_lock") val applicationLock: Boolean? = false,
    @field:SerializedName("default_search_settings") val defaultSearchSettings: Boolean? = false,
    @field:SerializedName("vpn") val vpn: Boolean? = false,
    @field:SerializedName("scam_protection") val scamProtection: Boolean? = false,
    @field:SerializedName("ad_blocking") val adBlocking: Boolean? = false,
    @field:SerializedName("manage_nft_domains") val manageNftDomains: Boolean? = false
)
