/*
 * Base RecyclerView adapter for a list of collapsible sections. items is the full flat list, where
 * each header (view type 1000) is followed by its children, and visibleItems with the parallel
 * itemIndexes is what the list shows. expandSection copies a header's children from items into the
 * visible lists right after it, and collapseSection removes them again. Each notifies the
 * RecyclerView of the changed range and records the state in expandedSections. Tapping a header
 * toggles its section; in expand mode 1 this also closes the other open sections. The tap then
 * turns the header's arrow and shows or hides its content row.
 */
package app.theme;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedAdapter<T extends SectionedAdapter.SectionItem> extends RecyclerView.Adapter<SectionedAdapter.ViewHolder>
{
  public Context context;
  /**
   * Only the value 1 changes behaviour here; any other value lets several sections stay open.
   */
  public int                expandMode;
  public List<T>            items  = new ArrayList<>();
  public List<T>            visibleItems    = new ArrayList<>();
  /**
   * itemIndexes.get(i) is the index in items of visibleItems.get(i), so both lists must always be
   * changed together.
   */
  public ArrayList<Integer> itemIndexes     = new ArrayList<>();
  /**
   * Keyed by a header's index in items, not by its visible position, so an entry stays valid when
   * rows above the header move.
   */
  public SparseIntArray     expandedSections = new SparseIntArray();

  @SuppressWarnings("WeakerAccess")
  public static class SectionItem
  {
    public int viewType;

    public SectionItem(int viewType)
    {
      this.viewType = viewType;
    }
  }

  public interface SectionListener
  {
  }

  /**
   * Assumes the section is open, so its children sit right after the header from position + 1.
   * Example: visible [H, a, b, H2] over items [H, a, b, H2] at position 0 removes a and b,
   * notifies 2 rows removed from 1, and leaves [H, H2].
   */
  public final void collapseSection(int position, boolean animate)
  {
    int count = 0;
    int startIndex = (itemIndexes.get(position) + 1);
    // children run until the next header row (view type 1000)
    while ((startIndex < this.items.size()) && (this.items.get(startIndex).viewType != 1000))
    {
      count++;
      this.visibleItems.remove(position + 1);
      this.itemIndexes.remove(position + 1);
      startIndex++;
    }
    mObservable.f(position + 1, count);
    // The header's own entry in itemIndexes is untouched by the removals, so this still finds its
    // key.
    this.expandedSections.delete(this.itemIndexes.get(position));
    if (animate)
    {
      // Rebinding the header lets it show its closed state.
      i(position);
    }
  }

  @Override
  public final int getItemViewType(int position)
  {
    return this.visibleItems.get(position).viewType;
  }

  @Override
  public final long getItemId(int position)
  {
    // Ids equal the position, so a row's id changes whenever rows are inserted or removed above
    // it.
    return position;
  }

  @Override
  public final int getItemCount()
  {
    return this.visibleItems == null ? 0 : this.visibleItems.size();
  }

  public SectionedAdapter(Context context)
  {
    this.context = context;
  }

  @SuppressWarnings("WeakerAccess")
  public final boolean isExpanded(int position)
  {
    // Keys that were never put read as -1, and open sections hold 1, so only an open section
    // passes.
    return this.expandedSections.get(this.itemIndexes.get(position), -1) >= 0;
  }

  /**
   * Call this only on a collapsed section, as the header click ensures; otherwise its children
   * would be inserted twice. Example: visible [H, H2] with itemIndexes [0, 3] over items [H, a, b,
   * H2] at position 0 inserts a and b at 1 and 2 with indexes 1 and 2, and notifies 2 rows
   * inserted at 1.
   */
  public final void expandSection(int position)
  {
    int count = 0;
    int startIndex = (this.itemIndexes.get(position) + 1);
    int i = position;
    while ((startIndex < this.items.size()) && (this.items.get(startIndex).viewType != 1000))
    {
      i++;
      count++;
      this.visibleItems.add(i, this.items.get(startIndex));
      this.itemIndexes.add(i, startIndex);
      startIndex++;
    }
    mObservable.e(position + 1, count);
    this.expandedSections.put(this.itemIndexes.get(position), 1);
  }

  // Tells the list of rows removed (f) and inserted (e), under the names the section code uses.
  final RowChanges mObservable = new RowChanges();

  final class RowChanges
  {
    void f(int positionStart, int itemCount)
    {
      notifyItemRangeRemoved(positionStart, itemCount);
    }

    void e(int positionStart, int itemCount)
    {
      notifyItemRangeInserted(positionStart, itemCount);
    }
  }

  // Redraws the row at this position.
  final void i(int position)
  {
    notifyItemChanged(position);
  }

  public class ViewHolder extends RecyclerView.ViewHolder
  {
    public ViewHolder(View itemView)
    {
      super(itemView);
    }
  }

  public class HeaderHolder extends ViewHolder
  {
    public ImageView arrow;

    public SectionedAdapter.SectionListener  listener;

    // The holder's position in the adapter.
    final int g()
    {
      return getBindingAdapterPosition();
    }

    public HeaderHolder(View v, ImageView arrow, SectionedAdapter.SectionListener listener)
    {
      super(v);
      this.listener = listener;
      this.arrow = arrow;
      v.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          SectionedAdapter<T> adapter = SectionedAdapter.this;
          // The position is read at click time because rows may have moved since this header was
          // bound.
          int pos = g();
          boolean isOpen;
          if (adapter.isExpanded(pos))
          {
            adapter.collapseSection(pos, false);
            isOpen = false;
          } else
          {
            adapter.expandSection(pos);
            isOpen = true;
            // mode 1 keeps only one section open at a time
            switch (expandMode)
            {
              case 1:
                // Walks from the end, so collapsing a section only removes rows after it and the
                // positions still to be checked stay valid.
                for (int i = adapter.visibleItems.size() - 1; i >= 0; i--)
                {
                  if ((i != pos)
                      && (adapter.getItemViewType(i) == 1000)
                      && (adapter.isExpanded(i)))
                  {
                    // Passing true rebinds each closed header so its arrow turns back.
                    adapter.collapseSection(i, true);
                  }
                }
                break;
            }
          }
          if (isOpen)
          {
            // The listener must be a ThemeAdapter.HeaderListener, whose binding supplies the
            // content row; that row is hidden while the section is open and shown when it is
            // closed.
            HeaderHolder.this.arrow.animate().setDuration(150L).rotation(90.0F);
            ((ThemeAdapter.HeaderListener) HeaderHolder.this.listener).binding.contentRow.setVisibility(8);
          } else
          {
            HeaderHolder.this.arrow.animate().setDuration(150L).rotation(0);
            ((ThemeAdapter.HeaderListener) HeaderHolder.this.listener).binding.contentRow.setVisibility(View.VISIBLE);
          }
        }

      });
    }
  }
}
