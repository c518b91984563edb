/*
 * Holds the views of the NFT-domain redirections layout and a DordaFenViewModel. The constructor
 * maps the layout's fifteen id-bearing views, passes them to DetailsBinding, tags the root with
 * this binding and requests a first pass. mDirtyFlags records what changed: setViewModel sets 0x1
 * and invalidateAll sets 0x2. executeBindings updates no view and only clears the flags, so
 * hasPendingBindings turns false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.billing.DordaFenViewModel;

/**
 * NFT-domain redirections screen. The fragment fills the views from the view model's states
 * itself, so the binding only holds the views and the view model.
 */
public final class FragmentNdcRedirectionsBinding extends DetailsBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, until the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.summaryPanel, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.detailPanel, 4);
        sViewsWithIds.put(R.id.priceText, 5);
        sViewsWithIds.put(R.id.dateText, 6);
        sViewsWithIds.put(R.id.sizeText, 7);
        sViewsWithIds.put(R.id.statusText, 8);
        sViewsWithIds.put(R.id.scrollContainer, 9);
        sViewsWithIds.put(R.id.ownerText, 10);
        sViewsWithIds.put(R.id.noteText, 11);
        sViewsWithIds.put(R.id.itemList, 12);
        sViewsWithIds.put(R.id.footerPanel, 13);
        sViewsWithIds.put(R.id.linkText, 14);
        sViewsWithIds.put(R.id.addButton, 15);
    }

    public FragmentNdcRedirectionsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 16 slots: the root at 0 plus the 15 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentNdcRedirectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailsBinding's parameter order, not the slot numbers, so
        // bindings[15], the add button, comes first.
        super(bindingComponent, root, (FloatingActionButton) bindings[15], (LinearLayout) bindings[1],
                (LinearLayout) bindings[4], (LinearLayout) bindings[13], (RecyclerView) bindings[12],
                (ScrollView) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find this binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets the first-pass flag directly, with the same effect as invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(DordaFenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this binding never claims a field change.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Every read and write of mDirtyFlags synchronizes on this binding.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Assigns rather than ORs, so any pending 0x1 is dropped in favour of the full-pass
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
