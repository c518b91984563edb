/*
 * Abstract downloads-list binding holding the action button, the RecyclerView, the title text and
 * the DownloadsViewModel, which a subclass binds through setViewModel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;

import downloads.DownloadsViewModel;

/**
 * Base binding for the downloads list: a title, the list and an action button, bound to a
 * DownloadsViewModel.
 */
public abstract class FragmentDownloadListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public DownloadsViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentDownloadListBinding(Object component, View root, Button actionButton, RecyclerView recyclerView, TextView titleText) {
        // The final argument reserves one observed-field slot for the subclass; the other bases
        // here reserve none.
        super(component, root, 1);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(DownloadsViewModel downloadsViewModel);

    public DownloadsViewModel getViewModel() {
        // Returns the field as it stands, which is null until a subclass stores a model in it.
        return viewModel;
    }

    public static FragmentDownloadListBinding inflate(LayoutInflater inflater) {
        // Inflates fragment_download_list without a parent or a binding component.
        return inflateInternal(inflater, R.layout.fragment_download_list, null, false, null);
    }
}
