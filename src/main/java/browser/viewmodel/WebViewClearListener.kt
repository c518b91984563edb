/*
 * Wipes browsing data around the clear animation. On start, it schedules a reload of the home URL
 * 1.5 seconds later. On end, it runs database maintenance and clearing, resets the whitelist, and
 * removes cookies, cache, form data and history. It then replaces all tabs with one new tab and
 * updates back and forward state. Cancelling only hides lottieOwl.
 */
package browser.viewmodel

import android.animation.Animator
import android.view.View
import android.webkit.CookieManager
import analytics.Analytics
import app.tabs.TabManager
import app.util3.CommonHelpers
import com.fennotor.repository.db.FennotorDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebViewClearListener(private val viewModel: FennotorViewModel) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        Analytics.getInstance().log("On clear animation started")

        CommonHelpers.getViewModelScope(viewModel).launch {
            delay(1500)
            viewModel.loadUrl(viewModel.homeUrl.d()!!)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        CommonHelpers.getViewModelScope(viewModel).launch {
            FennotorDatabase.provider.getDatabase().dao.vacuum()
            FennotorDatabase.provider.getDatabase().dao.optimizeIndexes()
            FennotorDatabase.provider.getDatabase().dao.clearBooks()
        }

        // The whitelist is emptied and then refilled with only the home page, so home stays
        // allowed after clearing.
        viewModel.whiteList.clear()

        val defHomePage = viewModel.homeUrl.d()!!

        viewModel.addToWhiteList(defHomePage)

        val cookieManager = CookieManager.getInstance()

        cookieManager.removeAllCookies { }

        viewModel.fennotor.clearMatches()
        viewModel.fennotor.clearFormData()

        viewModel.fennotor.clearCache(true)
        viewModel.fennotor.clearSslPreferences()
        viewModel.fennotor.clearAnimation()
        viewModel.fennotor.clearHistory()

        // Tabs are closed and replaced in a coroutine, so tabInfo may change after this method
        // returns.
        CommonHelpers.getViewModelScope(viewModel).launch {
            TabManager.closeAllTabs()

            viewModel.tabInfo.value = TabManager.generateNewTab(null)
            viewModel.refreshTabCount()
        }

        Analytics.getInstance().log("On webview content cleared")

        // lottieOwl is hidden here only when page progress is above 90; otherwise it stays
        // visible.
        if (viewModel.fennotor.progress > 90) {
            viewModel.lottieOwl.visibility = View.GONE
        }

        viewModel.lottieOwl.g(this)

        viewModel.canGoBack.l(viewModel.fennotor.canGoBack())
        viewModel.canGoForward.l(viewModel.fennotor.canGoForward())

        Analytics.getInstance().log("On clear animation ended")
    }

    override fun onAnimationCancel(animation: Animator) {
        viewModel.lottieOwl.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
