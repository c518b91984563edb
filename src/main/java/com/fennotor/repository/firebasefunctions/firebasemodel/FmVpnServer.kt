package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import gc.b_2

/**
 * Nothing is nullable or defaulted, so every field must be supplied at construction.
 */
@Keep
data class FmVpnServer(
    @field:b_2(value = "id") val id: Int,
    @field:b_2(value = "flag") val flag: String,
    @field:b_2(value = "name") val name: String,
    @field:b_2(value = "openvpn") val openvpn: String,
)
