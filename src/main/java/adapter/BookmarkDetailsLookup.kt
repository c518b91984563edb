package adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import selection.ItemDetailsProvider

/** The bookmark row under a touch: its position and its key (the position as a Long). */
class BookmarkDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsProvider<Long>() {
    override fun getItemDetails(e: MotionEvent): Details<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        return if (position == RecyclerView.NO_POSITION) null else Details(position, position.toLong())
    }
}
