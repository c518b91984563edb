package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import downloads.DownloadsViewModel;

/**
 * Base binding for a reason list with a title, a list and an action button, bound to a
 * DownloadsViewModel.
 */
public abstract class ReasonListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final Button actionButton;
    public final RecyclerView reasonList;
    public final TextView titleText;
    public DownloadsViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ReasonListBinding(Object component, View root, Button actionButton, RecyclerView reasonList, TextView titleText) {
        // Passes one observed local field, where the sibling bases pass 0.
        super(component, root, 1);
        this.actionButton = actionButton;
        this.reasonList = reasonList;
        this.titleText = titleText;
    }

    public abstract void setViewModel(DownloadsViewModel downloadsViewModel);
}
