package app.reviews

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.network.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The reviews screen's view model against the reviews REST stand-in (backend-data/rest/reviews.json). */
@RunWith(RobolectricTestRunner::class)
class ReviewsViewModelTest {

    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The phone is online, as a phone with internet reports it. */
    @Before
    fun online() {
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun load(viewModel: ReviewsViewModel, retry: Boolean = false): ReviewsViewModel {
        if (retry) viewModel.onActionClicked() else viewModel.loadReviews()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.loadState.value != LoadState.LOADING) return viewModel
            Thread.sleep(10)
        }
        return viewModel
    }

    private fun viewModel(url: String) = ReviewsViewModel().apply { this.url = url }

    @Test
    fun thePagesSiteReviewsLoad() {
        val viewModel = load(viewModel("https://www.wikipedia.org/wiki/Owl"))

        assertEquals(LoadState.DONE, viewModel.loadState.value)
        assertEquals("wikipedia.org", viewModel.getTitle())
        val first = viewModel.reviewsLiveData.value!!.reviews[0]
        assertEquals(2, first.totalNumberOfReviews)
        assertEquals(4.5f, first.averageNumberOfStars)
        assertEquals(listOf("AL", "BK"), first.comments.map { it.initials })
    }

    @Test
    fun aSiteWithoutReviewsShowsTheErrorAndRetryAsksAgain() {
        val viewModel = load(viewModel("https://no-reviews.example/page"))
        assertEquals(LoadState.ERROR, viewModel.loadState.value)
        assertNull(viewModel.reviewsLiveData.value)

        viewModel.url = "https://example.com/"
        assertEquals(LoadState.DONE, load(viewModel, retry = true).loadState.value)
        assertEquals(1, viewModel.reviewsLiveData.value!!.reviews[0].totalNumberOfReviews)
    }

    @Test
    fun withoutAConnectionNothingIsAsked() {
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)

        val viewModel = load(viewModel("https://www.wikipedia.org/"))

        assertEquals(LoadState.NO_CONNECTION, viewModel.loadState.value)
        assertNull(viewModel.reviewsLiveData.value)
    }
}
