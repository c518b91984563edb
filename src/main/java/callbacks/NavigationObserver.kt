package callbacks

import androidx.lifecycle.Observer
import com.fennotor.ui.browser.tabs.TabsFragment

/**
 * Observes the tabs screen's navigatedToNewTab (kind 0): once a new tab is stored as the last open
 * one, opens it in the browser. The flag is reset, so coming back to the tabs screen stays there.
 */
class NavigationObserver(val fragment: TabsFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.getTabsViewModel().navigatedToNewTab.value = false
            fragment.navigateToLastTab()
        }
    }
}
