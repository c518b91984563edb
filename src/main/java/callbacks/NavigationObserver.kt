package callbacks

import androidx.lifecycle.Observer
import app.settings.AppSettings
import com.fennotor.ui.browser.tabs.TabsFragment

/**
 * Observes the tabs screen's navigatedToNewTab (kind 0): once a new tab is stored as the last open
 * one, opens it in the browser. The flag is reset, so coming back to the tabs screen stays there.
 * A new tab opened this way (the first start's empty list, a link) also counts as the start's
 * hand-over to the browser, so a later visit to the tabs screen does not jump to the last tab.
 */
class NavigationObserver(val fragment: TabsFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.getTabsViewModel().navigatedToNewTab.value = false
            AppSettings.tabsAvailableHandled = true
            fragment.navigateToLastTab()
        }
    }
}
