/*
 * RecyclerView adapter that shows OwlWinnersItem rows through data binding. ListAdapter diffs each
 * submitted list with DiffCallback. onCreateViewHolder inflates item_owl_winners into a binding
 * held by WinnerViewHolder, and onBindViewHolder pushes the item at a given position into that
 * binding.
 */
package winners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OwlWinnersItem;
import app.databinding.TransactionItemBindingBase;

import com.fennotor.R;

public final class WinnersAdapter extends ListAdapter<OwlWinnersItem, WinnersAdapter.WinnerViewHolder> {
    public static final DiffCallback diffCallback = new DiffCallback();

    public static final class DiffCallback extends DiffUtil.ItemCallback<OwlWinnersItem> {
        /**
         * Compares by reference, so an equal but newly created item counts as changed and its row
         * is rebound.
         */
        @Override
        public final boolean areContentsTheSame(OwlWinnersItem owlWinnersItem, OwlWinnersItem owlWinnersItem2) {
            return owlWinnersItem == owlWinnersItem2;
        }

        /**
         * Items with the same timestamp count as the same row, so two entries that share a
         * timestamp are matched to each other during diffing.
         */
        @Override
        public final boolean areItemsTheSame(OwlWinnersItem owlWinnersItem, OwlWinnersItem owlWinnersItem2) {
            return owlWinnersItem.timestamp == owlWinnersItem2.timestamp;
        }
    }

    public WinnersAdapter() {
        super(diffCallback);
    }

    @Override

    public final void onBindViewHolder(WinnerViewHolder viewHolder, int i) {
        OwlWinnersItem item = getItem(i);
        OwlWinnersItem owlWinnersItem = item;
        final WinnerViewHolder winnerviewholder = (WinnerViewHolder)viewHolder;
        // executePendingBindings applies the new item immediately instead of on the next frame, so
        // a recycled row does not briefly show its previous item.
        winnerviewholder.binding.setTransaction(owlWinnersItem);
        winnerviewholder.binding.executePendingBindings();
    }

    @Override
    public final WinnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final TransactionItemBindingBase binding = DataBindingUtil.inflate(from, R.layout.item_owl_winners, viewGroup, false);
        return new WinnerViewHolder(binding);
    }

    public static final class WinnerViewHolder extends RecyclerView.ViewHolder {
        public TransactionItemBindingBase binding;

        public WinnerViewHolder(TransactionItemBindingBase binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }
}
