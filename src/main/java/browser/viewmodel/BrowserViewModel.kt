package browser.viewmodel

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.browser.menu.SearchLogger
import app.model.NftThemeOwl
import app.model.Suggestion
import app.model.TabData
import com.airbnb.lottie.LottieAnimationView
import com.fennotor.repository.db.FennotorDatabase

/** The name some of the view model's jobs use. */
typealias FennotorViewModel = BrowserViewModel

/**
 * State of the browser screen and its current tab: the address bar, the page's progress and
 * security, the theme owl, the suggestions and the tab count. The WebView of the screen is handed
 * in by the fragment and driven from here.
 */
class BrowserViewModel : ViewModel() {
    @JvmField val isSecure = MutableLiveData<Boolean>()
    @JvmField val tabCount = MutableLiveData<Int>()
    @JvmField val progress = MutableLiveData<Int>()
    /** The current theme's owl (thumbnail and Lottie), filled by getCurrentTheme. */
    @JvmField val navigationState = MediatorLiveData<NftThemeOwl>()
    @JvmField val pageState = MutableLiveData(LoadState.Initial)
    /** Text shown in the address bar. */
    @JvmField val searchInput = MutableLiveData<String>()
    /** A message for the user; shown once, then reset to "". */
    @JvmField val searchQuery = MutableLiveData<String>()
    @JvmField val currentUrl = MutableLiveData<String>()
    /** A link that another app opens (mail, phone, app links). */
    @JvmField val uriToOpen = MutableLiveData<Uri?>()
    /** True asks the screen to show the tabs. */
    @JvmField val openingNewTab = MutableLiveData<Boolean>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val canGoBack = MutableLiveData<Boolean>()
    @JvmField val canGoForward = MutableLiveData<Boolean>()
    @JvmField val hasError = MutableLiveData<Boolean>()
    @JvmField val homeUrl = MutableLiveData<String>()
    @JvmField val tabInfo = MutableLiveData<TabData>()
    /** The suggestions for the address bar's text; null or empty hides them. */
    @JvmField val webViewState = MutableLiveData<List<Suggestion>?>()
    /** True hides the keyboard and the suggestions once an input is submitted. */
    @JvmField val historyItems = MutableLiveData<Boolean>()
    /** Pages the user chose to open despite a warning, and the home page. */
    val whiteList = mutableListOf<String>()

    lateinit var webView: WebView
    lateinit var lottieAnimation: LottieAnimationView
    var database: FennotorDatabase? = null

    @JvmField val searchActionListener = SearchActionListener(this)
    @JvmField val clientListener: NavigationListener = PageListener()

    val fennotor: WebView get() = webView
    val lottieOwl: LottieAnimationView get() = lottieAnimation

    fun updatePageState(state: LoadState) {
        pageState.value = state
    }

    /** Puts the current page's address back into the address bar. */
    fun syncSearchField() {
        searchInput.value = currentUrl.value ?: ""
    }

    fun loadUrl(url: String) {
        pageState.value = LoadState.UnFocusNLoading
        searchInput.value = url
        webView.loadUrl(url)
    }

    fun addToWhiteList(url: String) {
        whiteList.add(url)
    }

    /** Goes back in the page history; true when there is none, so the screen is left. */
    fun goBackIfPossible(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return false
        }
        return true
    }

    /** Tells the page whether the network is gone. */
    fun setOffline(offline: Boolean) {
        if (this::webView.isInitialized) webView.setNetworkAvailable(!offline)
    }

    /**
     * A link that is not a web page (mail, phone, SMS, intent or another app's scheme) is handed
     * to another app through uriToOpen; true means the WebView must not load it.
     */
    fun handleUri(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme in WEB_SCHEMES) return false
        uriToOpen.value = uri
        return true
    }

    fun resolveUserInput(text: String, source: SearchLogger.SearchInputSource) {
        historyItems.value = true
    }

    interface NavigationListener {
        fun shouldOverrideUrl(uri: Uri): Boolean
        fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?)
        fun onPageStarted(url: String)
        fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse?
        fun onPageFinished(url: String?)
        fun onProgressChanged(progress: Int)
        fun onNewTabRequested(url: String?)
        fun onUrlChanged(uri: Uri)
    }

    private inner class PageListener : NavigationListener {
        override fun shouldOverrideUrl(uri: Uri): Boolean = handleUri(uri)

        override fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame == true) hasError.value = true
        }

        override fun onPageStarted(url: String) {
            currentUrl.value = url
            searchInput.value = url
            isSecure.value = url.startsWith("https://")
            hasError.value = false
            pageState.value = LoadState.UnFocusNLoading
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? = null

        override fun onPageFinished(url: String?) {
            pageState.value = LoadState.UnFocusNLoaded
            canGoBack.value = webView.canGoBack()
            canGoForward.value = webView.canGoForward()
        }

        override fun onProgressChanged(progress: Int) {
            this@BrowserViewModel.progress.value = progress
        }

        override fun onNewTabRequested(url: String?) {
        }

        override fun onUrlChanged(uri: Uri) {
            uriToOpen.value = uri
        }
    }

    companion object {
        private val WEB_SCHEMES = setOf("http", "https", "about", "data", "file", "javascript", "blob")
    }
}
