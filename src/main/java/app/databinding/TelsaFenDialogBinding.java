/*
 * Binding for a dialog layout rooted in a ScrollView. The constructor hands the two
 * MaterialButtons and two TextViews found through viewIdMap to ActionButtonsBinding. No data
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class TelsaFenDialogBinding extends ActionButtonsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Each id maps to its slot in the array of 5 that mapBindings fills; slot 0 is the
        // ScrollView root.
        viewIdMap.put(R.id.tvWebUrl, 1);
        viewIdMap.put(R.id.tvReason, 2);
        viewIdMap.put(R.id.btnTelsaFenCancel, 3);
        viewIdMap.put(R.id.btnTelsaFenContinue, 4);
    }

    public TelsaFenDialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    private TelsaFenDialogBinding(DataBindingComponent component, View root, Object[] viewsWithTag) {
        super(component, root, (MaterialButton) viewsWithTag[3], (MaterialButton) viewsWithTag[4], (TextView) viewsWithTag[2], (TextView) viewsWithTag[1]);
        ((ScrollView) viewsWithTag[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single bit here means the one-time bind is still pending until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to write to the views; clearing the flag makes
        // hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = this.dirtyFlags != 0L;
            return hasPending;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object boundObject, int flag) {
        return false;
    }
}
