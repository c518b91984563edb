package model

import androidx.annotation.Keep
import com.fennotor.repository.network.networkmodel.WelteNexReview
import com.google.gson.annotations.SerializedName
import reviewdata.ReviewsResult

/** The reviews API's reply for one domain: a summary with comments per review source. */
@Keep
data class ReviewsResponse(
        @SerializedName("domain") val domain: String?,
        @SerializedName("reviews") override val reviews: List<WelteNexReview>,
) : ReviewsResult
