/*
 * Drives ReviewsViewModel under Robolectric through its load states. Each test builds a view model
 * for a URL, starts a load and polls the main looper until loadState leaves LOADING. It then
 * checks the loaded reviews, the comments pager, the data-bound layout before and after a retry
 * click, or the no-connection case. The @Before method gives the active network the internet
 * capability so loads go ahead, and the last test removes those capabilities first. The load
 * helper takes its start step as a lambda, loadReviews by default, so a retry started by a click
 * is awaited the same way.
 */
package app.reviews

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ReviewsBindingImpl
import androidx.viewpager2.widget.ViewPager2
import pager.CommentsPagerAdapter
import weltenex.WeltenexCommentFragment
import com.fennotor.R
import app.network.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The reviews screen's view model against the reviews REST stand-in (backend-data/rest/reviews.json). */
@RunWith(RobolectricTestRunner::class)
class ReviewsViewModelTest {

    /**
     * A getter, not a stored value, so each access reads the ConnectivityManager of the
     * application Robolectric sets up for the running test.
     */
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The phone is online, as a phone with internet reports it. */
    @Before
    fun online() {
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are registered against whatever activeNetwork reports, so a later check
        // of the active network's capabilities finds NET_CAPABILITY_INTERNET.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** Runs [start] and the main looper until the load is over. */
    private fun load(viewModel: ReviewsViewModel, start: () -> Unit = viewModel::loadReviews): ReviewsViewModel {
        start()
        // At most 1000 rounds of idle plus a 10 ms sleep. Idling runs posted work such as LiveData
        // updates. The loop ends as soon as loadState is anything but LOADING, null included. If
        // the load never finishes, the view model comes back still LOADING and the test's
        // assertions report that instead of hanging.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.loadState.value != LoadState.LOADING) return viewModel
            Thread.sleep(10)
        }
        return viewModel
    }

    /**
     * The URL is set right after construction and before any load starts; the retry test later
     * reassigns it on the same instance.
     */
    private fun viewModel(url: String) = ReviewsViewModel().apply { this.url = url }

    @Test
    fun thePagesSiteReviewsLoad() {
        val viewModel = load(viewModel("https://www.wikipedia.org/wiki/Owl"))

        assertEquals(LoadState.DONE, viewModel.loadState.value)
        assertEquals("wikipedia.org", viewModel.getTitle())
        val first = viewModel.reviewsLiveData.value!!.reviews[0]
        assertEquals(2, first.totalNumberOfReviews)
        assertEquals(4.5f, first.averageNumberOfStars)
        // The comments must arrive in this order, each carrying the initials shown.
        assertEquals(listOf("AL", "BK"), first.comments.map { it.initials })
    }

    @Test
    fun theCommentsPagerShowsEachCommentWithItsDate() {
        val comments = load(viewModel("https://wikipedia.org/")).reviewsLiveData.value!!.reviews[0].comments
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        pager.adapter = CommentsPagerAdapter(activity, comments)
        // Nothing draws frames in a Robolectric test, so the pager is measured and laid out by
        // hand at 480 x 800; layout is what makes its inner RecyclerView bind a page. The idle
        // afterwards lets the fragment transaction run.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 480, 800)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, pager.adapter!!.itemCount)
        // single() holds only while just the first page's fragment exists; it fails if a
        // neighbouring page is also added.
        val page = activity.supportFragmentManager.fragments.single() as WeltenexCommentFragment
        assertEquals("02.03.2024", page.binding.dateText.text.toString())
        assertEquals("Reliable and free of ads.", page.comment.text)
    }

    @Test
    fun aSiteWithoutReviewsShowsTheErrorPanelWhoseRetryAsksAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The binding implementation wraps the inflated layout directly. It is given the activity
        // as lifecycle owner so its LiveData expressions update, and each executePendingBindings
        // pushes the current values into the views at once.
        val binding = ReviewsBindingImpl(null, LayoutInflater.from(activity).inflate(R.layout.fragment_weltenex_reviews, null))
        binding.lifecycleOwner = activity
        val viewModel = viewModel("https://no-reviews.example/page")
        binding.setViewModel(viewModel)

        load(viewModel)
        binding.executePendingBindings()
        assertEquals(LoadState.ERROR, viewModel.loadState.value)
        assertNull(viewModel.reviewsLiveData.value)
        // After ERROR, mboundView3 is expected visible and mboundView7 gone, and mboundView2 shows
        // the URL's host; after the successful retry the two visibilities swap.
        assertEquals(View.VISIBLE, binding.mboundView3.visibility)
        assertEquals(View.GONE, binding.mboundView7.visibility)
        assertEquals("no-reviews.example", binding.mboundView2.text.toString())

        // The URL is switched before the retry so the second load reaches a site with reviews. The
        // click on mboundView4 is passed as the start lambda, so load waits for its outcome like
        // any other load.
        viewModel.url = "https://example.com/"
        load(viewModel) { binding.mboundView4.performClick() }
        binding.executePendingBindings()
        assertEquals(LoadState.DONE, viewModel.loadState.value)
        assertEquals(View.GONE, binding.mboundView3.visibility)
        assertEquals(View.VISIBLE, binding.mboundView7.visibility)
        assertEquals(1, viewModel.reviewsLiveData.value!!.reviews[0].totalNumberOfReviews)
    }

    @Test
    fun withoutAConnectionNothingIsAsked() {
        // Null capabilities make the active network look offline. The load is expected to end in
        // NO_CONNECTION with reviewsLiveData left null.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)

        val viewModel = load(viewModel("https://www.wikipedia.org/"))

        assertEquals(LoadState.NO_CONNECTION, viewModel.loadState.value)
        assertNull(viewModel.reviewsLiveData.value)
    }
}
