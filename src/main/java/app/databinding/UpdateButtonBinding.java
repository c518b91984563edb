package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds no variables. The layout has only the container (slot 0) and the button (slot 1), and
 * nothing is observed.
 */
public final class UpdateButtonBinding extends UpdateButtonBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btnUpdateButton, 1);
    }

    public UpdateButtonBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, sViewsWithIds));
    }

    private UpdateButtonBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (LinearLayout) bindings[0]);
        this.buttonContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag; it marks the first pass, which c() just clears.
            this.mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void c() {
        // There are no bound expressions, so nothing is written to the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
