/*
 * Holds typed references to eleven views of a layout, among them a button, two LinearLayouts and a
 * RecyclerView. It keeps a public VpnViewModel field and declares setViewModel for the concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.vpn.VpnViewModel;

public abstract class SyncBinding extends ViewDataBinding {
    /**
     * Not assigned in this class, so it stays null until something stores a view model.
     */
    public VpnViewModel mViewModel;
    public final Button actionButton;
    public final TextView nameText;
    public final TextView emailText;
    public final LinearLayout contentPanel;
    public final LinearLayout buttonPanel;
    public final RecyclerView recordList;
    public final TextView countText;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView footerText;
    /**
     * Each argument goes to its own field and there are no alias fields, so every field names a
     * distinct argument.
     */
    public SyncBinding(Object bindingComponent, View root, Button actionButton, TextView nameText, TextView emailText, LinearLayout contentPanel, LinearLayout buttonPanel, RecyclerView recordList, TextView countText, TextView statusText, TextView hintText, TextView errorText, TextView footerText) {
        // Reserves three local field slots for observable registrations.
        super(bindingComponent, root, 3);
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.contentPanel = contentPanel;
        this.buttonPanel = buttonPanel;
        this.recordList = recordList;
        this.countText = countText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(VpnViewModel pViewModel);

    public static final int LAYOUT_INDEX = 0;;
}
