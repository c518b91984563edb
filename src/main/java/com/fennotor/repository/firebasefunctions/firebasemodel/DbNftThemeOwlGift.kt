package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import gc.b_2

/**
 * Fields are var, so changing one alters hashCode and breaks lookups in hash-based collections.
 */
@Keep
data class DbNftThemeOwlGift(
    @field:b_2("iap_product_id") var iapProductId: String,
    @field:b_2("owl_name") var owlName: String
)
