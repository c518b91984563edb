/*
 * Gson model for a theme gift, pairing the iap_product_id and owl_name JSON values.
 */
package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DbNftThemeOwlGift(
    @field:SerializedName("iap_product_id") var iapProductId: String,
    @field:SerializedName("owl_name") var owlName: String
)
