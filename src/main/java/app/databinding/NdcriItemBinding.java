/*
 * Binds one NftDomainsResponse.Redirection into a list row. The destination URL and name go into
 * two text views, and the redirection object becomes the plain tag of both the row and its image
 * button. Clicks on the row and on the button go through two ClickHandler instances, fixed at
 * construction, into _internalCallbackOnClick. That method forwards them to whatever
 * selectionState holds at that moment. Dirty bit 1 marks selectionState, 2 marks optionsState, and
 * 4 marks the first pass or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import adapter.ItemActions;
import app.callback.ClickHandler;
import app.model.NftDomainsResponse;

public final class NdcriItemBinding extends ImageButtonTextBinding implements ClickHandler.ActionHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickHandler mCallback44;
    public final ClickHandler mCallback43;

    static {
        sViewsWithIds.put(R.id.tvNDCRIDomainLabel, 4);
        sViewsWithIds.put(R.id.tvNDCRIDestinationLabel, 5);
    }

    public NdcriItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 come from binding tags, and 4 and 5 are the two label views from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NdcriItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the image button, and slots 2 and 1 are the two text views the base class
        // stores.
        super(bindingComponent, root, (ImageButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ImageButton imageButton = (ImageButton) bindings[3];
        TextView textView = (TextView) bindings[5];
        TextView textView2 = (TextView) bindings[4];
        TextView textView3 = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[1];
        this.backButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        // Uses the keyed tag, so setTag(redirection) in executeBindings does not overwrite this
        // link.
        root.setTag(R.id.dataBinding, this);
        // Source id 2 is the image button's callback (secondary click) and id 1 is the row's
        // (primary click). _internalCallbackOnClick relies on these numbers.
        this.mCallback44 = new ClickHandler(this, 2);
        this.mCallback43 = new ClickHandler(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final void setOptionsState(NftDomainsResponse.Redirection redirection) {
        this.optionsState = redirection;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setSelectionState(ItemActions.ItemActionListener selectionState) {
        this.selectionState = selectionState;
        synchronized (this) {
            // Bit 1 triggers no view update in executeBindings(), because _internalCallbackOnClick reads selectionState at
            // click time.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this row is observable, so no field change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NftDomainsResponse.Redirection redirection = this.optionsState;
        String destinationUrl = null;
        String name;
        // A null optionsState leaves name and destinationUrl null, which clears both texts below.
        if ((dirtyFlags & 6L) != 0L && redirection != null) {
            name = redirection.getName();
            destinationUrl = redirection.getDestinationUrl();
        } else {
            name = null;
        }
        // Listeners are set only on the first pass or after invalidateAll, and later passes leave
        // them in place.
        if ((dirtyFlags & 4L) != 0L) {
            this.backButton.setOnClickListener(this.mCallback44);
            this.mboundView0.setOnClickListener(this.mCallback43);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ImageButton imageButton = this.backButton;
            // Both views carry the redirection as their plain tag, so a listener receiving either
            // view can read it back with getTag().
            imageButton.setTag(redirection);
            this.mboundView0.setTag(redirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, destinationUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, name);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        ItemActions.ItemActionListener viewModel;
        // Id 1 (the row) calls onItemClick and id 2 (the button) calls onOptionsClick, each with
        // the clicked view. Any other id, or a null selectionState, drops the click.
        if (sourceId == 1) {
            viewModel = this.selectionState;
            if (viewModel != null) {
                viewModel.onItemClick(callbackView);
                return;
            }
            return;
        }
        if (sourceId != 2) {
            return;
        }
        viewModel = this.selectionState;
        if (viewModel != null) {
            viewModel.onOptionsClick(callbackView);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Restores bit 4 only, which reinstalls both listeners and rebinds the texts from the
            // current optionsState.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
