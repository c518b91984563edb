/*
 * Describes one review comment parsed by Gson, where initials and imageUrl may be null while the
 * remaining fields are declared non-null.
 */
package com.fennotor.repository.network.networkmodel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WelteNexComment(
        @SerializedName("initials") val initials: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("text") val text: String,
        @SerializedName("timestamp") val timestamp: String,
        @SerializedName("rating") val rating: Int,
)
