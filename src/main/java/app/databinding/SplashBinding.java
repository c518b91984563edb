/*
 * Connects the splash screen layout, with its logo, error panels and try-again button, to
 * BaseStatusBinding by looking the views up by id in one mapBindings call. The dirty bits only
 * track whether a pass is due: the constructor and invalidateAll set 0x2 and request a rebind, and
 * executeBindings resets them to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

/**
 * Every view is passed to BaseStatusBinding. There are no bound expressions, so
 * executeBindings() only clears the flags.
 */
public final class SplashBinding extends BaseStatusBinding {

    public long mDirtyFlags;
    /**
     * Ids map to objs slots 1 to 5; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivSplashLogo, 1);
        sViewsWithIds.put(R.id.llSplashErrorRoot, 2);
        sViewsWithIds.put(R.id.tvSplashError, 3);
        sViewsWithIds.put(R.id.btnSplashTryAgain, 4);
        sViewsWithIds.put(R.id.llSplashConnectionErrorRoot, 5);
    }

    public SplashBinding(final DataBindingComponent DataBindingComponent, final View root) {
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 6, null, sViewsWithIds));
    }

    private SplashBinding(final DataBindingComponent DataBindingComponent, final View root, final Object[] objs) {
        // The superclass receives the try-again button, the connection-error panel, the general
        // error panel and the error text, in that order.
        super(DataBindingComponent, root, (Button)objs[4], (LinearLayout)objs[5], (LinearLayout)objs[2], (TextView)objs[3]);
        // The logo is cast but not kept by this class.
        final ImageView logoView = (ImageView)objs[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x2 marks the initial bind, so hasPendingBindings() reports pending work until the
            // first executeBindings() clears it.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public final void onUpdate() {
    }

}
