package com.fennotor.ui.browser

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.model.NftThemeOwlFeatures
import app.pridenex.WelvirelManager
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.browser.telsafen.TelsaFenWarningDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The browser screen from the app's start: suggestions, find in page, the rewards banner and the scam warning. */
@RunWith(RobolectricTestRunner::class)
class BrowserScreenTest {

    @After
    fun tearDown() {
        WelvirelManager.userLiveData.value = null
        AppSettings.walletState = null
    }

    private fun browser(activity: FennotorHomeActivity) = AppStart.shown(activity) as FennotorFragment

    @Test
    fun suggestionRowsShowTheirPhrase() {
        val activity = AppStart.toBrowser()
        val binding = browser(activity).binding
        binding.urlInput.requestFocus()
        binding.urlInput.setText("owl")

        val list = binding.suggestionsList
        assertTrue(AppStart.waitFor { list.visibility == View.VISIBLE && list.childCount > 1 })
        val phrases = (0 until list.childCount).map { (AppStart.find(list.getChildAt(it)) { v -> v.id == R.id.tvSuggestedText } as TextView).text.toString() }
        assertEquals("owl", phrases[0])
        assertTrue(phrases.toString(), "owl facts" in phrases)

        // Typed and submitted at once: the page loads and no list comes back over it.
        binding.urlInput.setText("example.com")
        binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        val web = binding.wvFennotor
        assertEquals("https://example.com", web.url)
        web.webViewClient.onPageStarted(web, web.url, null)
        var turns = 0
        AppStart.waitFor { ++turns > 15 }
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun findInPageCloseHidesTheFindBarAndLeavesTheBannerText() {
        val activity = AppStart.toBrowser()
        val binding = browser(activity).binding
        AppStart.options(activity, R.string.views_a_find_in_page)
        AppStart.waitFor { binding.rootLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.rootLayout.visibility)

        binding.reloadIcon.performClick()
        assertEquals(View.GONE, binding.rootLayout.visibility)
        assertEquals(View.VISIBLE, binding.statusText.visibility)
        // Focusing the address bar leaves the banner's text too.
        binding.urlInput.requestFocus()
        assertEquals(View.VISIBLE, binding.statusText.visibility)
    }

    @Test
    fun aPageWhoseCachedCopyHasExpiredIsLoadedAgain() {
        val binding = browser(AppStart.toBrowser()).binding
        assertEquals(WebSettings.LOAD_DEFAULT, binding.wvFennotor.settings.cacheMode)
    }

    @Test
    fun aNewUsersBannerAsksToRegisterAndTheBarHidesOnScrollDownAndShowsOnScrollUp() {
        WelvirelManager.userLiveData.value = null
        val activity = AppStart.toBrowser()
        val binding = browser(activity).binding
        assertEquals(View.VISIBLE, binding.toolbarPanel.visibility)
        assertEquals(View.VISIBLE, binding.sidePanel.visibility)
        assertEquals(View.GONE, binding.shareIcon.visibility)
        assertTrue(binding.urlInput.isShown)

        binding.wvFennotor.scrollTo(0, 400)
        assertTrue(AppStart.waitFor { binding.tapBarRoot.visibility == View.GONE })
        // The bar changes at most once each half second of the phone's clock.
        Thread.sleep(600)
        binding.wvFennotor.scrollTo(0, 0)
        assertTrue(AppStart.waitFor { binding.tapBarRoot.visibility == View.VISIBLE && binding.tapBarRoot.height > 0 })
    }

    @Test
    fun aLoggedInUsersBannerLeavesOutTheRegisterPartAndKeepsTheAddressBar() {
        // A user who signed up with a texted code, as the rewards screens leave it.
        AppStart.registerUser("owlbanner", "7700900211")
        val activity = AppStart.toBrowser()
        val binding = browser(activity).binding
        assertEquals(View.VISIBLE, binding.toolbarPanel.visibility)
        assertEquals(View.GONE, binding.sidePanel.visibility)
        assertTrue(binding.urlInput.isShown)

        binding.wvFennotor.scrollTo(0, 400)
        assertTrue(AppStart.waitFor { binding.tapBarRoot.visibility == View.GONE })
    }

    @Test
    fun cancelOnTheScamWarningLeavesTheWarningAndTheFlaggedPage() {
        val activity = AppStart.toBrowser()
        // The theme's scam protection, as a bought theme gives it, with its setting on.
        AppSettings.walletState = NftThemeOwlFeatures().apply { scamProtection = true }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("scam_protection", true).commit()
        val web = browser(activity).binding.wvFennotor
        val home = web.url
        AppStart.openPage(activity, "https://free-prize.example/claim")
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.telsaFenWarningDialogFragment })
        val warning = AppStart.shown(activity) as TelsaFenWarningDialogFragment

        warning.binding.cancelButton.performClick()
        // The browser's view is made anew and its WebView restores the tab.
        assertTrue(AppStart.waitFor { (AppStart.shown(activity) as? FennotorFragment)?.binding?.wvFennotor?.let { it !== web && it.url != null } == true })
        val shownWeb = browser(activity).binding.wvFennotor
        shownWeb.webViewClient.onPageFinished(shownWeb, shownWeb.url)
        // The warning must not come back once that page has loaded.
        var turns = 0
        AppStart.waitFor { ++turns > 20 }
        assertEquals(R.id.fennotorFragment, activity.navController.currentDestination?.id)
        assertNull(warning.viewModel.warningResult.value)
        // Back on the page before the flagged one.
        assertEquals(home, shownWeb.url)
    }
}
