package browser.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.browser.menu.KD404Helper
import app.browser.menu.KeywordHistoryManager
import app.browser.menu.SearchLogger
import app.browser.menu.WebHistoryManager
import app.db.entity.CurrentTheme
import app.dordafen.DordaFenManager
import app.logging.AppLogger
import app.settings.AppSettings
import app.suggestions.SearchSuggestionsManager
import app.tabs.TabManager
import app.telsafen.TelsaFenManager
import app.util.CommonUtils
import com.fennotor.core.FennotorApp
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.ScamCheckResult
import search.SearchEngines

import app.model.NftThemeOwl
import app.model.Suggestion
import app.model.TabData
import com.airbnb.lottie.LottieAnimationView
import com.fennotor.repository.db.FennotorDatabase
import com.squareup.picasso.Picasso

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
    /** The scam-check verdict on the current page, when it is flagged. */
    @JvmField val warningResult = MutableLiveData<ScamCheckResult?>()
    /** Pages the user chose to open despite a warning, and the home page. */
    val whiteList = mutableListOf<String>()

    lateinit var webView: WebView
    lateinit var lottieAnimation: LottieAnimationView
    var database: FennotorDatabase? = null

    @JvmField val searchActionListener = SearchActionListener(this)
    @JvmField val clientListener: NavigationListener = PageListener()

    val fennotor: WebView @JvmName("currentWebView") get() = webView
    fun getFennotor(): WebView = webView
    val lottieOwl: LottieAnimationView get() = lottieAnimation

    private var suggestionsJob: Job? = null
    /** The current page's icon, from the WebView's chrome client; saved with the tab. */
    private var pageIcon: Bitmap? = null

    init {
        // The 404 pages, the most visited websites and the NFT-domain providers are fetched once per start.
        viewModelScope.launch { KD404Helper.initialize() }
        viewModelScope.launch { SearchSuggestionsManager.getMostVisitedWebsitesData() }
        viewModelScope.launch { DordaFenManager.getSupportedExtensions() }
    }

    /**
     * Follows the current theme: its owl for the toolbar, the home page it opens and the
     * session that the app's features read.
     */
    fun getCurrentTheme() {
        val profile = (database ?: FennotorDatabase.provider.getDatabase()).dao.observeProfile()
        navigationState.addSource(profile) { theme: CurrentTheme? ->
            if (theme != null) {
                homeUrl.value = "https://app.example/launch?owly=" + Uri.encode(theme.id.lowercase(Locale.getDefault()))
                AppSettings.session = CommonUtils.toRecord(theme)
                // The features the app reads (AppSettings.walletState) follow the current theme.
                viewModelScope.launch {
                    try {
                        app.theme.nft.NftThemeFeaturesManager.checkForAvailableNFTFeatures(true)
                    } catch (e: Exception) {
                        AppLogger.logException(e)
                    }
                }
            }
            AppSettings.session?.let { navigationState.value = it }
        }
    }

    /** Fetches the suggestions for the address bar's text; a newer text cancels the older fetch. */
    fun getSuggestions(query: String) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch {
            try {
                webViewState.value = SearchSuggestionsManager.getSuggestions(query)
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }

    /**
     * Opens what the user typed or picked: a web address (or an NFT domain) as it is, any other
     * text as a search on the engine chosen in the settings. Logged to the search log; searches
     * also go to the keyword history.
     */
    fun resolveUserInput(text: String, source: SearchLogger.SearchInputSource) {
        // No suggestion list comes back over the page being opened.
        suggestionsJob?.cancel()
        historyItems.value = true
        val input = text.trim()
        if (input.isEmpty()) return
        val isUrl = input.contains("://") || Patterns.WEB_URL.matcher(input).matches() ||
            DordaFenManager.isSupportedExtension(input)
        SearchLogger.logSearchToFirebase(input, !isUrl, source)
        if (isUrl) {
            loadUrl(if (input.contains("://")) input else "https://$input")
        } else {
            viewModelScope.launch { KeywordHistoryManager.logKeywordToHistory(input) }
            loadUrl(SearchEngines.searchUrl(input))
        }
    }

    /** Bookmarks a page. The job takes the address first, as it hands it on to the manager. */
    fun addBookmark(url: String, title: String, icon: Bitmap?) {
        viewModelScope.launch { addBookmarkJob(url, title, icon) }
    }

    /**
     * Opens the address in a new tab. The scam warning's Cancel hands in the flagged page: the
     * warning is done with, and the tab is set back to the page before it (the home page when there
     * is none), which the browser's view, made anew once the warning closes, restores.
     */
    fun openUrl(url: String) {
        if (warningResult.value?.url == url) {
            warningResult.value = null
            val back = if (webView.canGoBack()) webView.copyBackForwardList().let { it.getItemAtIndex(it.currentIndex - 1).url } else null
            val tab = tabInfo.value?.copy(urlToOpen = back, wvState = null) ?: return
            tabInfo.value = tab
            viewModelScope.launch { TabManager.updateNewTab(tab) }
            return
        }
        openNewTab(url)
    }

    /** Makes a new tab the current one and opens it (the home page when url is null). */
    fun openNewTab(url: String?) {
        viewModelScope.launch {
            TabManager.generateNewTab(url)
            getSavedWebviewState()
        }
    }

    /** Closes the current tab and shows the tabs. */
    suspend fun closeTab() = closeTabJob()

    /** Opens the last open tab (KEY_LAST_OPEN_TAB_ID): its saved page state, its address or the home page. */
    suspend fun getSavedWebviewState() {
        restoreWebviewStateJob()
        refreshTabCount()
    }

    /** No usable tab is stored: a new one is made and the home page opens in it. */
    suspend fun resetToHome() {
        tabInfo.value = TabManager.generateNewTab(null)
        homeUrl.value?.let { loadUrl(it) }
    }

    /** The user goes on to a page despite the scam warning; it is not checked again. */
    fun proceed() {
        val url = warningResult.value?.url ?: return
        warningResult.value = null
        addToWhiteList(url)
        loadUrl(url)
    }

    suspend fun refreshTabCount() {
        tabCount.value = TabManager.getAllTabs().size
    }

    /** Stores the current tab's address, title, page state, icon (favs/tab_ID, as the tab card reads it) and preview. */
    private suspend fun saveCurrentTab(url: String) {
        val tab = tabInfo.value ?: return
        val state = Bundle()
        webView.saveState(state)
        val favIcon = pageIcon?.let { icon ->
            val file = File(File(FennotorApp.getInstance()!!.filesDir, "favs").apply { mkdirs() }, "tab_${tab.id}")
            file.outputStream().use { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Picasso.get().invalidate(file)
            file.name
        }
        val updated = tab.copy(title = webView.title, urlToOpen = url, originalUrl = webView.originalUrl, favIconFileName = favIcon,
            wvState = state.getByteArray("WEBVIEW_CHROMIUM_STATE"), lastUpdateTime = System.currentTimeMillis())
        tabInfo.value = updated
        TabManager.updateNewTab(updated)
        TabManager.createPreviewFromWebview(webView)?.let { TabManager.savePreviewImage(it, tab.id) }
        refreshTabCount()
    }

    /** Hosts on the downloaded block list get an empty answer when the theme's ad blocking is on. */
    private fun blockedResponse(request: WebResourceRequest?): WebResourceResponse? {
        val host = request?.url?.host ?: return null
        if (AppSettings.walletState?.adBlocking != true) return null
        val context = FennotorApp.appContext ?: return null
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ad_blocking", false)) return null
        FennotorDatabase.provider.getDatabase().dao.findCollection(host) ?: return null
        return WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))
    }

    /** A page that could not be loaded shows the 404 page; an NFT domain shows its own with its provider. */
    private fun showPageNotFound(url: String) {
        val html = try {
            if (DordaFenManager.isSupportedExtension(url)) KD404Helper.resolveUrl(url) else AppSettings.lastRequestId
        } catch (e: Exception) {
            AppLogger.logException(e)
            null
        } ?: return
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", url)
    }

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

    interface NavigationListener {
        fun shouldOverrideUrl(uri: Uri): Boolean
        fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?)
        fun onPageStarted(url: String)
        fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse?
        fun onPageFinished(url: String?)
        fun onProgressChanged(progress: Int)
        fun onNewTabRequested(url: String?)
        fun onUrlChanged(uri: Uri)
        fun onReceivedIcon(icon: Bitmap)
    }

    private inner class PageListener : NavigationListener {
        override fun shouldOverrideUrl(uri: Uri): Boolean = handleUri(uri)

        override fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame == true) {
                hasError.value = true
                showPageNotFound(request.url.toString())
            }
        }

        override fun onPageStarted(url: String) {
            pageIcon = null
            currentUrl.value = url
            searchInput.value = url
            isSecure.value = url.startsWith("https://")
            hasError.value = false
            pageState.value = LoadState.UnFocusNLoading
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
            blockedResponse(request)

        override fun onPageFinished(url: String?) {
            pageState.value = LoadState.UnFocusNLoaded
            canGoBack.value = webView.canGoBack()
            canGoForward.value = webView.canGoForward()
            if (url == null || url.startsWith("about:") || hasError.value == true) return
            val title = webView.title ?: url
            viewModelScope.launch {
                try {
                    WebHistoryManager.logUrlToHistory(url, title)
                    saveCurrentTab(url)
                    if (url !in whiteList) {
                        TelsaFenManager.scamProtectionCheckForUrl(url)?.let { warningResult.value = it }
                    }
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }

        override fun onProgressChanged(progress: Int) {
            this@BrowserViewModel.progress.value = progress
        }

        override fun onNewTabRequested(url: String?) {
            openNewTab(url)
        }

        override fun onUrlChanged(uri: Uri) {
            uriToOpen.value = uri
        }

        /** An icon that comes after the page has loaded is saved with the tab at once. */
        override fun onReceivedIcon(icon: Bitmap) {
            pageIcon = icon
            val url = currentUrl.value
            if (pageState.value == LoadState.UnFocusNLoaded && url != null && !url.startsWith("about:") && hasError.value != true)
                viewModelScope.launch { saveCurrentTab(url) }
        }
    }

    companion object {
        private val WEB_SCHEMES = setOf("http", "https", "about", "data", "file", "javascript", "blob")
    }
}
