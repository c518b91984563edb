/*
 * Drives the browser view model against a Robolectric WebView, the app database and the app's
 * helper objects. Each browser job is checked by the URL the WebView shadow last loaded, by the
 * view model's LiveData values, or by the rows left in the database. Each test gets a fresh view
 * model with its own WebView and a cleared database singleton. Wallet values a test puts into
 * AppSettings are cleared afterwards so they do not reach the next test. Work the view model does
 * in the background is awaited with waitFor, which moves the main looper's clock forward until a
 * condition holds.
 */
package browser.viewmodel

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.browser.menu.KD404Helper
import app.browser.menu.KeywordHistoryManager
import app.browser.menu.SearchLogger
import app.browser.menu.WebHistoryManager
import app.db.entity.AdBlockerHost
import app.db.entity.CurrentTheme
import app.model.DordaFenProvider
import app.model.NftThemeOwlFeatures
import app.settings.AppSettings
import com.airbnb.lottie.LottieAnimationView
import app.tabs.TabManager
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.AppStart
import com.sun.net.httpserver.HttpServer
import com.fennotor.repository.domain.SuggestionType
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.ScamCheckResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalServer
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The browser screen's jobs through its view model, the database, the WebView and the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class BrowserViewModelTest {
    /**
     * A getter, so each test reads the application Robolectric built for that test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Read through the provider on each use, so it follows whichever database the provider holds
     * at that moment.
     */
    private val dao get() = FennotorDatabase.provider.getDatabase().dao
    private lateinit var viewModel: BrowserViewModel

    @Before
    fun setUp() {
        // Clears the database singleton so the provider does not hand back one left over from an
        // earlier test.
        FennotorDatabase.instance = null
        viewModel = BrowserViewModel()
        viewModel.webView = WebView(context)
    }

    @After
    fun tearDown() {
        AppSettings.walletState = null
        AppSettings.walletItems = null
    }

    /**
     * Tries up to 500 rounds. Each round advances the main looper by 20 ms, running posted work
     * and LiveData updates, then sleeps 10 ms so background threads can progress. That is at most
     * 10 s of looper time (500 × 20 ms) before it fails with an AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * The argument of the most recent loadUrl call on the view model's WebView, or null if there
     * was none.
     */
    private val lastLoadedUrl get() = shadowOf(viewModel.webView).lastLoadedUrl

    @Test
    fun theAddressBarOpensAnAddressAndSearchesOtherTextOnTheChosenEngine() {
        // commit writes synchronously, so the engine choice is stored before resolveUserInput
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KEY_DEFAULT_SEARCH_ENGINE", "duckduckgo").commit()

        // Text that looks like a host gets an https scheme and loads directly. The page moves to
        // the unfocused loading state, and historyItems becomes true.
        viewModel.resolveUserInput("example.com", SearchLogger.SearchInputSource.ADDRESS_BAR)
        assertEquals("https://example.com", lastLoadedUrl)
        assertEquals(LoadState.UnFocusNLoading, viewModel.pageState.value)
        assertEquals(true, viewModel.historyItems.value)

        // Text with a space is searched instead: the space is encoded as +, giving q=owl+facts.
        // The keyword is recorded in the background, hence the wait.
        viewModel.resolveUserInput("owl facts", SearchLogger.SearchInputSource.ADDRESS_BAR)
        assertEquals("https://duckduckgo.com/?q=owl+facts", lastLoadedUrl)
        waitFor { runBlocking { KeywordHistoryManager.checkKeywordWasRecordedBefore("owl facts") } != null }
    }

    @Test
    fun suggestionsPutTheTypedTextFirstThenTheSuggestApisPhrases() {
        // Results arrive asynchronously on webViewState. The first entry is the typed text as a
        // QUERY, followed by the phrases from the suggest service, which must include "owl facts".
        viewModel.getSuggestions("owl")
        waitFor { viewModel.webViewState.value != null }
        val suggestions = viewModel.webViewState.value!!
        assertEquals("owl", suggestions[0].phrase)
        assertEquals(SuggestionType.QUERY, suggestions[0].type)
        assertTrue(suggestions.any { it.phrase == "owl facts" })
    }

    @Test
    fun theLastOpenTabOpensAgainAndANewTabBecomesTheLastOne() {
        // A saved tab is created first so getSavedWebviewState has one to restore; the restore
        // must load that tab's URL and count one tab.
        runBlocking { TabManager.generateNewTab("https://example.org/a") }
        viewModel.viewModelScope.launch { viewModel.getSavedWebviewState() }
        waitFor { lastLoadedUrl == "https://example.org/a" && viewModel.tabCount.value == 1 }

        // openNewTab loads the URL and raises the count to two. It also stores the new tab's id
        // under KEY_LAST_OPEN_TAB_ID, which must equal tabInfo's id.
        viewModel.openNewTab("https://example.org/b")
        waitFor { lastLoadedUrl == "https://example.org/b" && viewModel.tabCount.value == 2 }
        val lastOpen = PreferenceManager.getDefaultSharedPreferences(context).getLong("KEY_LAST_OPEN_TAB_ID", -1)
        assertEquals(viewModel.tabInfo.value!!.id, lastOpen)
    }

    @Test
    fun aFinishedPageGoesToTheHistoryAndItsTab() {
        // The saved tab has no URL, and the wait below expects the restore to load homeUrl
        // instead, so homeUrl is set before restoring.
        runBlocking { TabManager.generateNewTab(null) }
        viewModel.homeUrl.value = "https://app.example/launch?owly=owl-classic"
        viewModel.viewModelScope.launch { viewModel.getSavedWebviewState() }
        waitFor { lastLoadedUrl == "https://app.example/launch?owly=owl-classic" }

        // Starting an https page marks it secure and puts its URL in the address field.
        viewModel.clientListener.onPageStarted("https://example.org/page")
        assertEquals(true, viewModel.isSecure.value)
        assertEquals("https://example.org/page", viewModel.searchInput.value)
        // The loaded state is set at once. The tab's stored URL and today's history row are
        // written in the background, so the tab is polled before the history is checked.
        viewModel.clientListener.onPageFinished("https://example.org/page")
        assertEquals(LoadState.UnFocusNLoaded, viewModel.pageState.value)
        waitFor { runBlocking { TabManager.getAllTabs() }.single().urlToOpen == "https://example.org/page" }
        assertNotNull(runBlocking { WebHistoryManager.checkUrlWasRecordedToday("https://example.org/page", System.currentTimeMillis()) })
    }

    @Test
    fun theCurrentThemeGivesTheOwlAndTheHomePage() {
        // The saved theme's lottie URL should reach navigationState. Its id, lower-cased, becomes
        // the owly parameter of homeUrl: Owl-Gold gives owly=owl-gold.
        runBlocking { dao.saveProfile(CurrentTheme("Owl-Gold", null, 0, 1, "https://example.org/owl.json", "Gold owl", null, "thumb", 0L, true, false, null, "sale", false, 10L, null, null, false, false, false, false, false, false, 1, 1, null)) }
        viewModel.getCurrentTheme()
        // The empty observer keeps navigationState active while waiting; LiveData built from other
        // sources computes a value only when active.
        viewModel.navigationState.observeForever { }
        waitFor { viewModel.navigationState.value != null }
        assertEquals("https://example.org/owl.json", viewModel.navigationState.value!!.lottieUrl)
        assertEquals("https://app.example/launch?owly=owl-gold", viewModel.homeUrl.value)
    }

    @Test
    fun clearingEverythingLeavesOneNewTabAndOnlyTheHomePageWhitelisted() {
        // A Lottie view is given to the view model before the clear, which is triggered by calling
        // onAnimationEnd directly with a bare ValueAnimator.
        viewModel.lottieAnimation = LottieAnimationView(context)
        viewModel.homeUrl.value = "https://app.example/launch?owly=owl-classic"
        viewModel.addToWhiteList("https://scam.example/")
        runBlocking { TabManager.generateNewTab("https://example.org/a") }
        // The pause keeps the two tabs from being created in the same millisecond.
        Thread.sleep(5)
        runBlocking { TabManager.generateNewTab("https://example.org/b") }

        // Ending the clear animation cuts the white list down to the home page alone and, in the
        // background, replaces all tabs with one blank tab.
        WebViewClearListener(viewModel).onAnimationEnd(ValueAnimator())
        assertEquals(listOf("https://app.example/launch?owly=owl-classic"), viewModel.whiteList)
        waitFor { runBlocking { TabManager.getAllTabs() }.let { it.size == 1 && it[0].urlToOpen == null } }
    }

    @Test
    fun backGoesBackInThePageUntilThereIsNoHistory() {
        // goBackIfPossible returns false after it has made the WebView go back, and true once
        // there is no history left.
        shadowOf(viewModel.webView).setCanGoBack(true)
        assertFalse(viewModel.goBackIfPossible())
        assertEquals(1, shadowOf(viewModel.webView).goBackInvocations)
        shadowOf(viewModel.webView).setCanGoBack(false)
        assertTrue(viewModel.goBackIfPossible())
    }

    @Test
    fun linksThatAreNoWebPagesGoToAnotherApp() {
        // A non-web scheme is reported as overridden and handed out through uriToOpen; an https
        // link stays in the WebView.
        assertTrue(viewModel.clientListener.shouldOverrideUrl(Uri.parse("mailto:owl@example.org")))
        assertEquals("mailto:owl@example.org", viewModel.uriToOpen.value.toString())
        assertFalse(viewModel.clientListener.shouldOverrideUrl(Uri.parse("https://example.org/")))
    }

    @Test
    fun aPageThatCannotLoadShowsThe404PageAndAnNftDomainItsProvidersPage() {
        // initialize must succeed so the 404 page is held in AppSettings.lastRequestId, which
        // onReceivedError then loads into the WebView as data.
        assertTrue(runBlocking { KD404Helper.initialize() })
        viewModel.clientListener.onReceivedError(AppStart.request("https://nowhere.example/"), null)
        assertEquals(true, viewModel.hasError.value)
        assertEquals(AppSettings.lastRequestId, shadowOf(viewModel.webView).lastLoadDataWithBaseURL.data)

        // With a provider registered for .eth, a failed .eth host gets a page naming the host and
        // the provider's URL template instead of the plain 404 page.
        AppSettings.walletItems = listOf(DordaFenProvider("ENS", "https://[thisAddress].limo/", "", listOf(".eth")))
        viewModel.clientListener.onReceivedError(AppStart.request("https://vitalik.eth/"), null)
        val page = shadowOf(viewModel.webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("vitalik.eth") && page.contains("https://[thisAddress].limo/"))
    }

    @Test
    fun a404PageDownloadThatBreaksOffKeepsThePageReadBefore() {
        assertTrue(runBlocking { KD404Helper.initialize() })
        val page = AppSettings.lastRequestId
        // The pages host sends part of the page, then drops the connection.
        val server = LocalServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as HttpServer
        val broken = server.createContext("/pages/pagenotfound") { exchange ->
            exchange.sendResponseHeaders(200, 1000)
            exchange.responseBody.write("<html>\n<body>Not".toByteArray())
            exchange.close()
        }
        try {
            assertFalse(runBlocking { KD404Helper.downloadPageNotFound() })
        } finally {
            server.removeContext(broken)
        }
        // A failed download must leave the page that initialize stored in place.
        assertEquals(page, AppSettings.lastRequestId)
    }

    @Test
    fun adsAreBlockedOnlyWithTheThemesAdBlockingAndTheSettingOn() {
        // The host is on the blocklist. Blocking needs both the theme feature and the ad_blocking
        // setting: with neither, or with the feature alone, the request passes through as null.
        runBlocking { dao.insertCollections(listOf(AdBlockerHost(1, "ads.example"))) }
        val ad = AppStart.request("https://ads.example/banner.js")
        // The WebView asks on its own thread.
        val intercept = { r: WebResourceRequest -> Executors.newSingleThreadExecutor().submit(Callable { viewModel.clientListener.shouldInterceptRequest(viewModel.webView, r) }).get() }
        assertNull(intercept(ad))

        AppSettings.walletState = NftThemeOwlFeatures().apply { adBlocking = true }
        assertNull(intercept(ad))
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ad_blocking", true).commit()
        // With both on, a listed host gets an empty response body, while an unlisted host still
        // gets null.
        assertEquals(0, intercept(ad)!!.data.available())
        assertNull(intercept(AppStart.request("https://example.org/")))
    }

    @Test
    fun continuingPastAScamWarningOpensThePageAndKeepsItUnchecked() {
        // proceed loads the warned URL, adds it to whiteList and clears the warning.
        viewModel.warningResult.value = ScamCheckResult().apply { url = "https://scam.example/" }
        viewModel.proceed()
        assertEquals("https://scam.example/", lastLoadedUrl)
        assertTrue("https://scam.example/" in viewModel.whiteList)
        assertNull(viewModel.warningResult.value)
    }

    @Test
    fun aBookmarkKeepsThePagesAddressAndTitle() {
        // The bookmark is saved in the background; the DAO is polled until a row appears, and
        // there must be exactly one.
        viewModel.addBookmark("https://example.org/owls", "Owls", null)
        waitFor { runBlocking { dao.getBooks() }.isNotEmpty() }
        val bookmark = runBlocking { dao.getBooks() }.single()
        assertEquals("https://example.org/owls", bookmark.url)
        assertEquals("Owls", bookmark.title)
    }
}
