/*
 * Binds each RedirectionListItem to an item_ndc_redirection row through data binding: the row gets
 * its item as the options state and the listener as the selection state. Assigning items replaces
 * the whole list and redraws every row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonTextBinding
import com.fennotor.R
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem

/** Rows of the NFT-domain redirections list; a row's clicks go to the listener. */
class ItemActions(private val listener: ItemActionListener) : RecyclerView.Adapter<ItemActions.ViewHolder>() {

    interface ItemActionListener {
        fun onItemClick(v: View)
        fun onOptionsClick(v: View)
    }

    class ViewHolder(val binding: ImageButtonTextBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<RedirectionListItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_ndc_redirection, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setOptionsState(items[position])
        holder.binding.setSelectionState(listener)
        // Applies the new variables now rather than on a later frame, so a recycled row shows this
        // item's state before it is drawn.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
