package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tabs3.TabsViewModel;

/**
 * Base binding for a RecyclerView with an image and a title. Subclasses bind a TabsViewModel
 * through setViewModel.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    public final ImageView imageView;
    /**
     * Not final, unlike the view fields, so it can change after construction.
     */
    public TabsViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public RecyclerListBinding(final Object bindingContext, final View view, final ImageView imageView, final RecyclerView recyclerView, final TextView titleView) {
        // Passes 1 as the local field count, not sDefaultIndex.
        super(bindingContext, view, 1);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(final TabsViewModel p0);


    public static final int sDefaultIndex = 0;

}
