package app.tabs3

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.browser.menu.SearchLogger
import app.logging.AppLogger
import app.model.TabData
import app.settings.AppSettings
import app.tabs.TabManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Closing a tab is delayed and runs in viewModelScope, so a close still waiting when the ViewModel
 * is cleared never happens.
 */
class TabsViewModel : ViewModel() {

  val tabs = MutableLiveData<List<TabData>>()

  val navigatedToNewTab = MutableLiveData(false)

  fun closeTab(tabData: TabData) {
    AppLogger.logError("closeTab ${tabData.title}")
    viewModelScope.launch {
      // Waits 1000 ms before removing the tab.
      kotlinx.coroutines.delay(1000)
      TabManager.closeTab(tabData)
    }
  }

  /** The tab list's first load; a link's tab waits for its answer (see processDeeplink). */
  private val firstLoad: Job

  init {
    // The tab list is loaded once, when the ViewModel is created.
    firstLoad = viewModelScope.launch { tabs.value = TabManager.getAllTabs() }
  }

  fun createAndNavigateToNewTab() {
    Analytics.instance().log("On create and navigate to new tab")
    viewModelScope.launch {
      val url =
          "https://app.example/launch?owly=${
            Uri.encode(
                AppSettings.session?.id?.lowercase(Locale.getDefault())
            )
          }"
      TabManager.generateNewTab(url)
      // Set only after generateNewTab returns, so observers react once the tab exists.
      navigatedToNewTab.value = true
    }
  }

  /** The new-tab button. */
  fun addNewTab() = createAndNavigateToNewTab()

  /** True from a link's arrival until its tab is stored: that tab is the one kept and opened. */
  private var openingLink = false

  /** Keeps one tab: called when the tab list comes back empty, unless a link's tab is on its way. */
  fun createNewTab() {
    if (!openingLink) createAndNavigateToNewTab()
  }

  /** "Close all tabs": removes every tab and its files, then shows the empty list. */
  fun closeAllTabs() {
    viewModelScope.launch {
      TabManager.closeAllTabs()
      tabs.value = TabManager.getAllTabs()
    }
  }

  /** A link from another app (the tabs screen's name for processDeeplink). */
  fun openDeeplink(url: String) = processDeeplink(url)

  fun processDeeplink(url: String) {
    openingLink = true
    viewModelScope.launch {
      TabManager.generateNewTab(url)
      // The first load may have read the tabs before this one was stored: its empty list comes
      // while the link is still on its way, so it makes no second tab. The list is then read
      // again, so a tabs view that starts observing only now is handed the link's tab, not that
      // empty list.
      firstLoad.join()
      tabs.value = TabManager.getAllTabs()
      openingLink = false
      navigatedToNewTab.value = true

      SearchLogger.logSearchToFirebase(
          url,
          false,
          SearchLogger.SearchInputSource.DEEP_LINK
      )
    }
  }
}
