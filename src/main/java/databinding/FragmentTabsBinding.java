/*
 * Abstract binding for the tabs screen, holding an image view, a RecyclerView, a title view and a
 * TabsViewModel that subclasses set through setViewModel. inflate() builds it from fragment_tabs
 * with no parent and without attaching it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;

import app.tabs3.TabsViewModel;

public abstract class FragmentTabsBinding extends ViewDataBinding {

    public final ImageView imageView;
    public TabsViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public FragmentTabsBinding(final Object bindingContext, final View view, final ImageView imageView, final RecyclerView recyclerView, final TextView titleView) {
        // Reserves one observable-field slot in the superclass, unlike sDefaultIndex, which is 0.
        super(bindingContext, view, 1);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(final TabsViewModel p0);

    public TabsViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentTabsBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_tabs, null, false, null);
    }


    public static final int sDefaultIndex = 0;

}
