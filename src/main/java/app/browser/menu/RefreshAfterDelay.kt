/*
 * Waits 500 ms, then stops the fragment's pull-to-refresh spinner.
 */
package app.browser.menu

import com.fennotor.ui.browser.FennotorFragment
import kotlinx.coroutines.delay

suspend fun refreshAfterDelay(fragment: FennotorFragment) {
    delay(500)
    fragment.binding.refreshLayout.isRefreshing = false
}
