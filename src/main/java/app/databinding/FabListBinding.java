/*
 * Holds typed references to the bookmark list layout's two floating action buttons, its
 * RecyclerView and a TextView, and inflates that layout. It also keeps a public BookmarksViewModel
 * field, and the concrete subclass must implement setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.bookmarks.BookmarksViewModel;

public abstract class FabListBinding extends ViewDataBinding {
    public BookmarksViewModel mViewModel;
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final RecyclerView itemList;
    public final TextView emptyText;
    public FabListBinding(Object bindingComponent, View root, FloatingActionButton primaryFab, FloatingActionButton secondaryFab, RecyclerView itemList, TextView emptyText) {
        // Reserves one local field slot for observable registrations.
        super(bindingComponent, root, 1);
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(BookmarksViewModel pViewModel);

    public static final int LAYOUT_INDEX = 0;;

    /**
     * Inflates R.layout.fragment_bookmark_list with no binding component.
     */
    public static FabListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_bookmark_list, root, attachToRoot, null);
    }
}
