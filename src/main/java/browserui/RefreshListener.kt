package browserui

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.menu.refreshAfterDelay
import com.fennotor.ui.browser.FennotorFragment
import kotlinx.coroutines.launch

/** Pull to refresh: reloads the page, then hides the spinner after a moment. */
class RefreshListener(private val fragment: FennotorFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.fennotor.reload()
        fragment.viewLifecycleOwner.lifecycleScope.launch { refreshAfterDelay(fragment) }
    }
}
