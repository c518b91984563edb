package listeners

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.db.entity.DownloadRecord
import app.model.Download
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import kotlinx.coroutines.launch

/**
 * The options popup of one download row. "Delete from list" removes the download's record (the
 * file stays in Downloads); the list follows the table.
 */
class PopupItemClickListener(
    private val popup: ListPopupWindow,
    private val items: List<PopupItem>,
    private val fragment: Fragment,
    private val download: Download
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popup.dismiss()
        if (items[position].label == fragment.getString(R.string.delete_from_list)) {
            val record = DownloadRecord(download.downloadId, download.url, download.uri, download.title, null, download.timestamp)
            fragment.lifecycleScope.launch { FennotorDatabase.provider.getDatabase().getDao().deleteTag(record) }
        }
    }
}
