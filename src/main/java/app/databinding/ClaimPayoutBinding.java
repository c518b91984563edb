/*
 * Binds the payout claim form layout, which declares no data variables. It looks up the scroll
 * root and twelve id-mapped views and hands them to AbstractFormBinding. The ids form three
 * sections: slots 1 to 5, 6 to 8 and 9 to 12. Each section has a LinearLayout root,
 * TextInputLayout fields and a MaterialButton. executeBindings only clears the dirty flags, so the
 * flag cycle matters only to hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ClaimPayoutBinding extends AbstractFormBinding {
    /**
     * Slot 0 is not listed because mapBindings puts the root there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 0x2 is used, as a marker for a full rebind. The value -1 holds until the
     * constructor sets 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llClaimUKRoot, 1);
        sViewsWithIds.put(R.id.tilClaimUKHolderName, 2);
        sViewsWithIds.put(R.id.tilClaimUKAccountNumber, 3);
        sViewsWithIds.put(R.id.tilClaimUKSortCode, 4);
        sViewsWithIds.put(R.id.btnClaimUKSubmit, 5);
        sViewsWithIds.put(R.id.llClaimPayPalRoot, 6);
        sViewsWithIds.put(R.id.tilClaimPayPalEmailAddress, 7);
        sViewsWithIds.put(R.id.btnClaimPayPalSubmit, 8);
        sViewsWithIds.put(R.id.llClaimIbanRoot, 9);
        sViewsWithIds.put(R.id.tilClaimIbanHolderName, 10);
        sViewsWithIds.put(R.id.tilClaimIban, 11);
        sViewsWithIds.put(R.id.btnClaimIBANSubmit, 12);
    }

    public ClaimPayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus ids 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ClaimPayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, slot
        // 12 comes first and slot 1 comes sixth.
        super(bindingComponent, root, (MaterialButton) bindings[12], (MaterialButton) bindings[8], (MaterialButton) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (TextInputLayout) bindings[11], (TextInputLayout) bindings[10], (TextInputLayout) bindings[7], (TextInputLayout) bindings[3], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4]);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The scheduled pass does no view work; it only brings mDirtyFlags back to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroes the flags without reading them, since there are no bound values for any bit
            // to select.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, as this binding holds no bound state to refresh.
     */
    @Override
    public final void refreshUi() {
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x2 is the only bit.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The layout declares no variables.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
