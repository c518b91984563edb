/*
 * Gson model of one VPN server entry: a numeric id, flag and name strings, and the openvpn value
 * held as a single string.
 */
package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FmVpnServer(
    @field:SerializedName(value = "id") val id: Int,
    @field:SerializedName(value = "flag") val flag: String,
    @field:SerializedName(value = "name") val name: String,
    @field:SerializedName(value = "openvpn") val openvpn: String,
)
