package adapter

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Bookmark
import com.fennotor.R
import com.fennotor.ui.settings.bookmarks.BookmarksFragment
import selection.SelectionTrackerImpl

/**
 * The bookmark rows: favicon, title and url. A row's id is its position: the key the selection
 * keeps and that the list screen reads back as an index into the bookmarks. Positions move when
 * rows are deleted, so the ids are not stable ones. While a selection is active, a tap is the
 * selection's (its touch handling toggles the row) and opens nothing.
 */
class BookmarksAdapter(private val callbacks: BookmarksFragmentCallbacks) :
    ListAdapter<Bookmark, BookmarksAdapter.ViewHolder>(DIFF) {

    /** Row clicks and long clicks, and the popup's open-in-new-tab. */
    interface BookmarksFragmentCallbacks : BookmarksFragment.BookmarkItemListener {
        fun onItemClick(view: View, bookmark: Bookmark)
        fun onItemLongClick(view: View, bookmark: Bookmark)
    }

    @JvmField
    var selectionTracker: SelectionTrackerImpl<Long>? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bookmark = getItem(position)
        holder.title.text = bookmark.title
        holder.url.text = bookmark.url
        val icon = bookmark.iconData?.let {
            runCatching { Base64.decode(it, Base64.DEFAULT) }.getOrNull()?.let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
        }
        if (icon != null) holder.icon.setImageBitmap(icon) else holder.icon.setImageResource(R.drawable.ic_earth)
        holder.itemView.isActivated = selectionTracker?.isSelected(position.toLong()) == true
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION && selectionTracker?.hasSelection() != true) callbacks.onItemClick(view, getItem(pos))
        }
        holder.itemView.setOnLongClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) callbacks.onItemLongClick(view, getItem(pos))
            true
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivBookmarkIcon)!!
        val title: TextView = view.findViewById(R.id.tvBookmarkTitle)!!
        val url: TextView = view.findViewById(R.id.tvBookmarkUrl)!!
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Bookmark>() {
            override fun areItemsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem.bookmarkId == newItem.bookmarkId
            override fun areContentsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem == newItem
        }
    }
}
