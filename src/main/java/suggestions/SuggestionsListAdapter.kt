/*
 * Renders search suggestions through a ListAdapter: SuggestionDiff compares each submitted list
 * with the previous one, each row inflates item_suggestions_list through data binding, and binding
 * sets the suggestion, its phrase and the shared selectionState before flushing.
 */
package suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionBindingBase
import app.model.Suggestion
import app.selection.SelectionOptions
import com.fennotor.R

/**
 * The suggestion rows under the address bar (item_suggestions_list); a tap reports the row's
 * suggestion to selectionState.
 */
class SuggestionsListAdapter(private val selectionState: SelectionOptions.SelectionState) :
    ListAdapter<Suggestion, SuggestionsListAdapter.SuggestionViewHolder>(SuggestionDiff) {

    class SuggestionViewHolder(val binding: SuggestionBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_suggestions_list, parent, false))

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.binding.setAccount(getItem(position))
        // The row's text is its phrase; the binding sets only the icons.
        holder.binding.tvAccountDetail.text = getItem(position).phrase
        holder.binding.setSelectionState(selectionState)
        /**
         * Runs the pending bindings now rather than on the next frame, so a recycled row does not
         * briefly show the previous suggestion's icons.
         */
        holder.binding.executePendingBindings()
    }

    private object SuggestionDiff : DiffUtil.ItemCallback<Suggestion>() {
        /**
         * Identity is the phrase alone: a suggestion that keeps its phrase but differs elsewhere
         * fails areContentsTheSame and is rebound in place, not removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Suggestion, newItem: Suggestion) = oldItem.phrase == newItem.phrase
        override fun areContentsTheSame(oldItem: Suggestion, newItem: Suggestion) = oldItem == newItem
    }
}
