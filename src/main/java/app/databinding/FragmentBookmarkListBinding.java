package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import app.bookmarks.BookmarksViewModel;

/**
 * The binding that data binding generates for fragment_bookmark_list: the bookmark list, its empty text, and the add (primary) and delete (secondary) buttons. The layout binds no expression,
 * so a pass only clears the flags; the view model is kept for the screen that reads it.
 */
public final class FragmentBookmarkListBinding extends FabListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvBookmarkList, 1);
        sViewsWithIds.put(R.id.tvBookmarkListEmpty, 2);
        sViewsWithIds.put(R.id.fabBookmarkAdd, 3);
        sViewsWithIds.put(R.id.fabBookmarkDelete, 4);
    }

    /**
     * Bit 0x1 marks a new view model, 0x2 the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentBookmarkListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentBookmarkListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[3], (FloatingActionButton) bindings[4], (RecyclerView) bindings[1], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(BookmarksViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
