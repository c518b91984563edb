package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The two layouts fill slots 1 and 2, and slot 0 is read as the root ConstraintLayout, hence the
 * array size 3 below.
 */
public final class BookmarkEditBindingImpl extends BookmarkEditBinding  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tilBookmarkTitle, 1);
        VIEW_IDS.put(R.id.tilBookmarkUrl, 2);
    }
    /**
     * The -1 is replaced with bit 0 by the constructor before its m() call.
     */
    public long mDirtyFlags = -1;
    public BookmarkEditBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, VIEW_IDS));
    }
    private BookmarkEditBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputLayout) bindings[1], (TextInputLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        m();
    }
    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
