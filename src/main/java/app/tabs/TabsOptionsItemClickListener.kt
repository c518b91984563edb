package app.tabs

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.fennotor.ui.browser.tabs.TabsFragment

/** The tabs screen's options popup; its one item, "Close all tabs", closes every tab. */
class TabsOptionsItemClickListener(
    private val popup: ListPopupWindow,
    private val fragment: TabsFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popup.dismiss()
        fragment.getTabsViewModel().closeAllTabs()
    }
}
