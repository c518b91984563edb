/*
 * Holds typed references to the views of the details layout, inflates that layout and keeps a
 * DordaFenViewModel field. The concrete subclass implements setViewModel, and getViewModel returns
 * the field as it stands. The fields actionIcon and actionText are second names for addButton and
 * subtitleText, so code that uses either name works on the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.billing.DordaFenViewModel;

/**
 * View holder for the details screen, plus the DordaFenViewModel variable that setViewModel
 * supplies.
 */
public abstract class DetailsBinding extends ViewDataBinding {
    public DordaFenViewModel mViewModel;
    public final FloatingActionButton addButton;
    public final LinearLayout summaryPanel;
    public final LinearLayout detailPanel;
    public final LinearLayout footerPanel;
    public final RecyclerView itemList;
    public final ScrollView scrollContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView sizeText;
    public final TextView statusText;
    public final TextView ownerText;
    public final TextView noteText;
    public final TextView linkText;
    /** The add control (its button and the line that tells whether one can add), dimmed together. */
    public final View actionIcon;
    public final View actionText;
    public DetailsBinding(Object bindingComponent, View root, FloatingActionButton addButton, LinearLayout summaryPanel, LinearLayout detailPanel, LinearLayout footerPanel, RecyclerView itemList, ScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView priceText, TextView dateText, TextView sizeText, TextView statusText, TextView ownerText, TextView noteText, TextView linkText) {
        // Reserves one local field slot for observable registrations.
        super(bindingComponent, root, 1);
        this.addButton = addButton;
        this.summaryPanel = summaryPanel;
        this.detailPanel = detailPanel;
        this.footerPanel = footerPanel;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.ownerText = ownerText;
        this.noteText = noteText;
        this.linkText = linkText;
        // The aliases share their objects, so dimming actionIcon dims addButton, and text set on
        // actionText shows in subtitleText.
        this.actionIcon = addButton;
        this.actionText = subtitleText;
    }

    public abstract void setViewModel(DordaFenViewModel pViewModel);

    /**
     * Reads the public field directly, so it returns null until mViewModel has been assigned, and
     * it reflects any later direct write.
     */
    public DordaFenViewModel getViewModel() {
        return mViewModel;
    }

    public static final int LAYOUT_INDEX = 0;;

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_ndc_redirections with no binding component.
        return inflateInternal(inflater, R.layout.fragment_ndc_redirections, root, attachToRoot, null);
    }
}
