/*
 * Binds a layout that has a single update button inside a container, with no variables and nothing
 * observed. The constructor maps the two views, sets the one dirty bit and schedules a pass.
 * executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class UpdateButtonBinding extends UpdateButtonBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btnUpdateButton, 1);
    }

    public UpdateButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the tagged container and 1 is the button found by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private UpdateButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (LinearLayout) bindings[0]);
        this.buttonContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag; it marks the first pass, which executeBindings() just clears.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound; the pass only clears the flag, so hasPendingBindings turns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change is reported as unhandled.
        return false;
    }
}
