package browser.viewmodel

import android.view.KeyEvent
import android.widget.TextView
import app.browser.menu.SearchLogger

/**
 * Submits the address bar's text when its editor action (Go, Search, Enter) fires.
 */
class SearchActionListener(private val viewModel: BrowserViewModel) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val text = view.text.toString()
        if (text.isBlank()) return false
        view.clearFocus()
        viewModel.resolveUserInput(text, SearchLogger.SearchInputSource.ADDRESS_BAR)
        return true
    }
}
