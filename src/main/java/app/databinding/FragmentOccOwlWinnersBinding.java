/*
 * Binds the owl winners layout, a single RecyclerView, to a ListModel. setListState stores the
 * model and marks bit 0x2. executeBindings then reads the model's owlWinners LiveData, registers
 * it in observer slot 0 and hands its current list to the RecyclerView's WinnersAdapter. When that
 * LiveData changes, onFieldChange marks bit 0x1, so the next pass submits the new list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;

import java.util.List;

import app.model.OwlWinnersItem;
import app.syrador.ListModel;
import winners.WinnersAdapter;

/**
 * Owl winners board. Slot 0 observes the list state's owlWinners, which is handed to the list's
 * WinnersAdapter.
 */
public final class FragmentOccOwlWinnersBinding extends ListBindingBase {
    /**
     * Slot 1 of the mapped array holds the RecyclerView; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 owlWinners, 0x2 listState, 0x4 initial binding
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentOccOwlWinnersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentOccOwlWinnersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView must hold a WinnersAdapter before a pass runs, because executeBindings
        // casts getAdapter() to that type and calls it.
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setListState(ListModel listState) {
        this.mListState = listState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0 with field id 0, a new LiveData value, is handled; any other change
        // returns false and causes no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListModel listState = this.mListState;
        // 0x7 covers all three bits, so a list update alone (0x1) still re-registers and
        // resubmits.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null list state gives a null LiveData; registering null clears slot 0, and a null
            // list is then submitted.
            LiveData<List<OwlWinnersItem>> owlWinners = listState != null ? listState.getOwlWinners() : null;
            updateLiveDataRegistration(0, owlWinners);
            // getValue is null until the LiveData holds a value, so the adapter can receive null
            // on the first pass.
            List<OwlWinnersItem> winners = owlWinners != null ? owlWinners.getValue() : null;
            ((WinnersAdapter) this.recyclerView.getAdapter()).submitList(winners);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough to pass the 0x7 check on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
