package reviewdata

import com.fennotor.repository.network.networkmodel.WelteNexReview

/** The reviews of one site, as the reviews screen shows them (the REST reply model.ReviewsResponse is one). */
interface ReviewsResult {
    val reviews: List<WelteNexReview>
}
