package app.reviews

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.LoadState
import kotlinx.coroutines.launch
import reviewdata.ReviewsResult
import util.NetworkUtils

/** The reviews screen's state: the site's reviews from the reviews API and the load state. */
class ReviewsViewModel : ViewModel() {
    /** The page whose site is reviewed; the screen sets it from its originalUrl argument. */
    @JvmField var url: String? = null
    @JvmField val resultLiveData = MutableLiveData<ReviewsResult?>()
    @JvmField val reviewsLiveData: LiveData<ReviewsResult?> = resultLiveData
    @JvmField val loadState = MutableLiveData<LoadState>()

    /** The site's domain: the page's host without "www.". */
    fun getReviewsQuery(): String {
        val host = url?.let { Uri.parse(if (it.contains("://")) it else "https://$it").host } ?: ""
        return host.removePrefix("www.")
    }

    fun getTitle(): String = getReviewsQuery()

    fun loadReviews() {
        if (!NetworkUtils.isDevMode()) {
            loadState.value = LoadState.NO_CONNECTION
            return
        }
        loadState.value = LoadState.LOADING
        viewModelScope.launch { ReviewsFetchCoroutine(this@ReviewsViewModel).invokeSuspend() }
    }

    /** Retry, from the error and the no-connection panels. */
    fun onActionClicked() = loadReviews()
}

typealias WelteNexReviewsViewModel = ReviewsViewModel
