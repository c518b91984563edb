/*
 * Holds the RecyclerView of a list layout and the ListModel variable that a concrete binding sets
 * through setListState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.syrador.ListModel;

public abstract class ListBindingBase extends ViewDataBinding {
    public ListModel mListState;

    public final RecyclerView recyclerView;

    public ListBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Reserves one observable slot for the concrete binding.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setListState(ListModel listState);
}
