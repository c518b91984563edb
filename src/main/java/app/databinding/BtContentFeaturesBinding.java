/*
 * Wires the theme content layout's two buttons to a ThemeClickListener. The constructor maps the
 * views, creates two ClickHandler callbacks and requests a first bind, and executeBindings
 * attaches the callbacks on that pass. A click comes back through _internalCallbackOnClick, which
 * reads presenter and item at that moment and forwards the item to onThemePreview or onThemeApply.
 * setItem and setPresenter only store values and mark dirty bits, because no view displays them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.model.NftThemeOwl;
import app.theme.ThemeClickListener;
import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class BtContentFeaturesBinding extends BtContentFeaturesBaseBinding implements ClickHandler.ActionHandler {
    /**
     * Maps view ids to slots in the bindings array. Slots 3 to 16 are found by id, while slots 0
     * to 2 are not listed, so they come from views the layout tags for binding, with the root at
     * 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 item, 0x2 presenter, 0x4 full rebind. The field starts at -1 so every bit counts
     * as set until the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ClickHandler mcallback1;
    public final ClickHandler mcallback2;
    static {
        sViewsWithIds.put(R.id.llBTContentFeaturesRoot, 3);
        sViewsWithIds.put(R.id.llBTContentFeatureAnimationClearHistory, 4);
        sViewsWithIds.put(R.id.llBTContentFeatureAppLock, 5);
        sViewsWithIds.put(R.id.llBTContentFeatureVpn, 6);
        sViewsWithIds.put(R.id.llBTContentFeatureScamProtection, 7);
        sViewsWithIds.put(R.id.llBTContentFeatureDefaultSearch, 8);
        sViewsWithIds.put(R.id.llBTContentFeatureAdTrackerBlocking, 9);
        sViewsWithIds.put(R.id.llBTContentFeatureManageDordaFen, 10);
        sViewsWithIds.put(R.id.llBTContentFeatureIncludesNFT, 11);
        sViewsWithIds.put(R.id.llBTContentFeatureGift, 12);
        sViewsWithIds.put(R.id.ivBTContentFeatureGift, 13);
        sViewsWithIds.put(R.id.tvBTContentFeatureGift, 14);
        sViewsWithIds.put(R.id.tvBTContentPendingNftWarning, 15);
        sViewsWithIds.put(R.id.llBTContentButtonsRoot, 16);
    }

    public BtContentFeaturesBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size, one past the highest slot, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private BtContentFeaturesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 goes to secondaryButton and slot
        // 1 to primaryButton, matching callbacks 2 and 1 below.
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (ImageView) bindings[13], (LinearLayout) bindings[16], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[12], (LinearLayout) bindings[11], (LinearLayout) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (TextView) bindings[14], (TextView) bindings[15]);
        // Clears the binding tags left on the bound views once they have been mapped.
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mcallback2 = new ClickHandler(this, 2);
        // Callback ids 1 and 2 select the case in _internalCallbackOnClick. They are created before the first
        // rebind is requested, because the initial pass attaches them.
        mcallback1 = new ClickHandler(this, 1);
        synchronized(this) {
                // 0x4 marks a full bind, so the first executeBindings attaches both click
                // listeners.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later frame rather than running it now. The listeners
        // appear when that pass runs or when executePendingBindings forces it.
        requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses the same 0x4 as construction, so a forced rebind reattaches both listeners. It
            // replaces any pending bits instead of adding to them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing is accepted by generic variable id; callers must
        // use setItem and setPresenter.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the field, including 0x1
            // or 0x2 from the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void setPresenter(ThemeClickListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // The OR keeps other pending bits. A presenter change alone leaves 0x4 clear, so the
            // following pass attaches nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setItem(NftThemeOwl item) {
        this.item = item;
        synchronized(this) {
            // The item is not drawn by this binding. The mark only makes hasPendingBindings report
            // true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a setter running during the pass
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x4 does any work. A pass triggered by 0x1 or 0x2 alone is empty, because clicks
        // read presenter and item directly.
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondaryButton.setOnClickListener(mcallback2);
            this.primaryButton.setOnClickListener(mcallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id the ClickHandler was built with: 2 is secondaryButton and 1 is
        // primaryButton.
        switch(sourceId) {
            case 2:
            {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ThemeClickListener presenter = this.presenter;
                // item
                NftThemeOwl item = this.item;

                presenterJavaLangObjectNull = (presenter) != (null);
                // Without a presenter the click does nothing. The item is passed on as is, even
                // when it is null.
                if (presenterJavaLangObjectNull) {
                    presenter.onThemeApply(item);
                }
                break;
            }
            // Primary button: it follows the same null rule as case 2 but calls onThemePreview.
            case 1:
            {
                // localize variables for thread safety
                // item
                NftThemeOwl item = this.item;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ThemeClickListener presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onThemePreview(item);
                }
                break;
            }
        }
    }
}
