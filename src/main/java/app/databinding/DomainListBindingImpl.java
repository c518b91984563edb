/*
 * Builds the domain list binding from an inflated view tree. The constructor puts the two input
 * layouts found through VIEW_IDS into the base fields, tags the root with this binding and
 * schedules a single rebind pass. That pass only clears mDirtyFlags, so hasPendingBindings is true
 * from construction until the pass runs, and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DomainListBindingImpl extends DomainListBinding  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tiLDomainList, 1);
        VIEW_IDS.put(R.id.tilDestination, 2);
    }
    /**
     * The -1 is replaced with bit 0 by the constructor before its requestRebind() call.
     */
    public long mDirtyFlags = -1;
    public DomainListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for three slots. Slot 0 is read back as the root ConstraintLayout, and
        // slots 1 and 2 hold the views whose ids VIEW_IDS lists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private DomainListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputLayout) bindings[1], (TextInputLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because none is observed.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // The layout declares no variables.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
