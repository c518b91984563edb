/*
 * RecyclerView adapter that shows tab rows through data-bound ItemTabBinding views. submitList
 * replaces the whole list with a fresh ArrayList and redraws every row. removeTab deletes one row
 * from that same list in place and animates only that removal. Each bound row gets its tab, its
 * own holder as the select listener, and the shared TabActionListener for clicks and closes.
 */
package app.tabs2

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennotor.databinding.ItemTabBinding
import app.model.TabData
import app.logging.AppLogger

class TabListAdapter(
    private val listener: TabActionListener
) : RecyclerView.Adapter<TabListAdapter.TabViewHolder>() {
    /**
     * removeTab casts this to MutableList and removes from it in place, so the list assigned here
     * must support removal.
     */
    var tabs: List<TabData> = ArrayList()

    interface TabActionListener {
        fun onTabClicked(holder: TabViewHolder, tab: TabData)
        fun onTabClosed(tab: TabData)
    }

    override fun getItemCount() = tabs.size

    /**
     * Ids are positions, so a tab's id shifts after an earlier tab is removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.binding.selectListener = holder
        holder.binding.item = tabs[position]
        holder.binding.clickListener = listener
        // Applies the bindings now rather than on the next frame, so the row is correct before it
        // is measured.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so layout params from the row's XML root are not applied.
        val binding = ItemTabBinding.inflate(inflater, null, false)
        return TabViewHolder(binding)
    }

    /** Shows the given tabs; the adapter keeps its own mutable copy, which removeTab edits. */
    fun submitList(list: List<TabData>) {
        tabs = ArrayList(list)
        notifyDataSetChanged()
    }

    fun removeTab(position: Int) {
        AppLogger.logError(position)
        // Negative positions such as RecyclerView.NO_POSITION (-1) are only logged and remove
        // nothing.
        if (position>=0) {

            (tabs as MutableList<TabData>).removeAt(position)
            notifyItemRemoved(position)
        } else {
            Log.wtf("yaraklar","kurekler")
        }
    }

    inner class TabViewHolder(
        var binding: ItemTabBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
