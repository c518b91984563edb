/*
 * Switches the browser's search field between focused and unfocused states. On focus it reports an
 * empty or filled state from the text, shows the focused icon and clears find-in-page. On blur it
 * restores the magnifier icon, reports the unfocused-loaded state, syncs the field and hides
 * suggestions.
 */
package app.browser.menu

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.fennotor.R
import com.fennotor.ui.browser.FennotorFragment
import icons.SearchIcons
import browser.viewmodel.LoadState

class SearchFocusListener(private val fragment: FennotorFragment): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // v is cast to EditText, so this listener must be set only on an EditText.
            val content: Editable = (v as EditText).text

            fragment.viewModel.updatePageState(if ((content.isEmpty())) LoadState.FocusNEmpty else LoadState.FocusNFilled)
            fragment.binding.historyIcon.setImageDrawable(SearchIcons.focusedIcon())
            fragment.clearFindState()
        } else {
            fragment.binding.historyIcon.setImageResource(R.drawable.ic_magnifying_glass)
            fragment.viewModel.updatePageState(LoadState.UnFocusNLoaded)
            fragment.viewModel.syncSearchField()
            fragment.hideSuggestions()
            com.google.gson.internal.y_2.f(fragment)
        }
    }
}
