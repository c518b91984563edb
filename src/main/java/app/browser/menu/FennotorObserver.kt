/*
 * Feeds LiveData updates into the browser fragment's UI through one Observer, where the
 * observerType fixed at construction decides how the untyped value is read. Type 0 opens the tabs
 * screen when a new tab is requested. Type 1 locks or unlocks the tab drawer. Type 2 shows or
 * hides the suggestion list. Type 3 hides suggestions and clears loading. Any other type saves the
 * page on a swipe-refresh. Each branch casts value to the type its source should emit, so an
 * instance must observe only a source of that type.
 */
package app.browser.menu

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennotor.R
import com.fennotor.ui.browser.FennotorFragment
import app.logging.AppLogger
import androidx.navigation.fragment.findNavController
import suggestions.Suggestion
import suggestions.SuggestionsListAdapter

class FennotorObserver(private val fragment: FennotorFragment, private val observerType: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                // The cast is to a non-null Boolean, so this source must never emit null, unlike
                // the drawer source below.
                val openingNewTab = value as Boolean
                if (openingNewTab) {
                    try {
                        Analytics.instance().log("on navigate to tabs called")
                        // The flag is reset before navigating so the request is consumed only
                        // once. When LiveData re-delivers its latest value to a new observer,
                        // false does not reopen the tabs screen.
                        fragment.viewModel.openingNewTab.value = false
                        val args = Bundle()
                        fragment.findNavController().navigate(
                                R.id.action_fennotorFragment_to_tabsFragment, args)
                    }catch (ex: Exception){
                        AppLogger.logException(ex)
                    }
                }
            }
            1 -> {
                val drawerLockMode = value as Boolean?
                if (drawerLockMode != null) {
                    // false locks the tab panel closed; true unlocks it so it can be swiped open.
                    // A null value leaves the current lock mode untouched.
                    fragment.binding.drawerLayout.setDrawerLockMode(if (!drawerLockMode) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED, fragment.binding.tabPanel)
                }
            }
            2 -> {
                val suggestionsList = value as List<Suggestion>?
                if (!suggestionsList.isNullOrEmpty()) {
                    fragment.binding.itemList.visibility = View.VISIBLE
                    // The adapter and layout manager are created on the first non-empty list, then
                    // reused for every later list.
                    if (fragment.binding.itemList.adapter == null) {
                        fragment.binding.itemList.adapter =
                            SuggestionsListAdapter(SuggestionClickListener(fragment))
                        fragment.binding.itemList.layoutManager =
                            LinearLayoutManager(fragment.requireContext())
                    }
                    (fragment.binding.itemList.adapter as SuggestionsListAdapter).submitList(
                        suggestionsList
                    )
                    AppLogger.logError("Suggestions List to show: " + suggestionsList)
                } else {
                    // A null list and an empty list both hide the suggestions.
                    fragment.hideSuggestions()
                }
                AppLogger.logErrorRepeatedly("viewModel.suggestionsList")
            }
            3 -> {
                val hideSuggestions = value as Boolean
                if (hideSuggestions) {
                    fragment.viewModel.loading.value = false
                    com.google.gson.internal.y_2.f(fragment)
                    fragment.hideSuggestions()
                }
            }
            else -> {
                val swipeRefreshState = value as Boolean
                if (swipeRefreshState) {
                    // Only true acts: the current page is saved and the error flag is cleared. A
                    // value of false is ignored.
                    fragment.saveCurrentPage()
                    fragment.viewModel.hasError.value = false
                }
            }
        }

    }
}
