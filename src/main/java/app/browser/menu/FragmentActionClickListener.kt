package app.browser.menu

import android.view.View
import com.fennotor.ui.browser.FennotorFragment

/** The banner's Undo: FennotorClickListener's click of the given kind. */
class FragmentActionClickListener(fragment: FennotorFragment, clickType: Int) : View.OnClickListener {
    private val listener = FennotorClickListener(fragment, clickType)
    override fun onClick(v: View?) = listener.onClick(v)
}
