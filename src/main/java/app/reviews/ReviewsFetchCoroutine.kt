/*
 * Fetches reviews for the view model's query and publishes the response and DONE; any Exception
 * instead publishes ERROR and a null result.
 */
package app.reviews

import analytics.Analytics
import app.network.LoadState
import app.network.ReviewApiHolder

class ReviewsFetchCoroutine(private val viewModel: WelteNexReviewsViewModel) {
    suspend fun invokeSuspend() {
        try {
            Analytics.getInstance().log("Review Data fetched successfully")
            viewModel.resultLiveData.value = ReviewApiHolder.RETROFIT_SERVICE.fetchReviews(viewModel.getReviewsQuery())
            viewModel.loadState.value = LoadState.DONE
        } catch (th: Exception) {
            Analytics.getInstance().log("Reviews call failed")
            viewModel.loadState.value = LoadState.ERROR
            // Clearing the result means observers see null after a failure, not an older response.
            viewModel.resultLiveData.value = null
            th.printStackTrace()
        }
    }
}
