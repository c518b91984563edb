/*
 * Binds the free money layout, which declares no variables. The constructor maps thirteen slots,
 * passes seven of the views to the superclass and schedules a bind pass. That pass only clears
 * mDirtyFlags, so the flag field serves hasPendingBindings and nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class FreeMoneyBinding extends FreeMoneyBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x2 is the only one used. The value -1 lasts until the constructor sets 0x2.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tvFreeMoneyUserNameInfo, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.llOccFreeMoneyTickerRoot, 3);
        sViewsWithIds.put(R.id.textView10, 4);
        sViewsWithIds.put(R.id.tvFreeMoneyShowAnim, 5);
        sViewsWithIds.put(R.id.btnFreeMoneyRegister, 6);
        sViewsWithIds.put(R.id.btnFreeMoneyLogin, 7);
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.llFreeMoneyMultipliersRoot, 9);
        sViewsWithIds.put(R.id.tvOccFreeMoneyInfo5, 10);
        sViewsWithIds.put(R.id.tvOccFreeMoneyInfo6, 11);
        sViewsWithIds.put(R.id.ltFreeMoneyAnim, 12);
    }

    public FreeMoneyBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 and ids 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FreeMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to loginButton and slot 6 to registerButton. The three texts come from slots
        // 5, 10 and 11.
        super(bindingComponent, root, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (LinearLayout) bindings[3], (LottieAnimationView) bindings[12], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes the binding reachable from the root through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views depend on data, so the pass just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void bindVariables() {
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, since 0x2 is the only bit.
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
