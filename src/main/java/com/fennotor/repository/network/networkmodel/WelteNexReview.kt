/*
 * Summarises reviews from one source, given as an integer code, with an average star rating, a
 * total review count and the list of individual comments.
 */
package com.fennotor.repository.network.networkmodel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WelteNexReview(
        @SerializedName("source") val source: Int,
        @SerializedName("averageNumberOfStars") val averageNumberOfStars: Float,
        @SerializedName("totalNumberOfReviews") val totalNumberOfReviews: Int,
        @SerializedName("comments") val comments: List<WelteNexComment>,
)
