/*
 * Binds the download-warning layout. The constructor maps its views into a six-slot array, hands
 * the cancel button, continue button and info text to the base binding, and schedules a first
 * rebind. No binding expressions are run here, so executeBindings only clears the dirty flag.
 * setViewModel stores nothing, so a view model changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

import app.viewmodel.handlers.ConnectWalletViewModel;

public final class DownloadWarningBinding extends WalletPromptBaseBinding {

    /**
     * Gives each layout id its slot in the array that mapBindings fills. Slot 0 holds the
     * ScrollView, so the five ids use 1 to 5 and the array size passed is 6.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Non-zero while a rebind is pending. hasPendingBindings reports it and executeBindings resets
     * it to 0.
     */
    public long dirtyFlags;

    static {
        idToIndex.put(R.id.ivUSTitleLogo, 1);
        idToIndex.put(R.id.tvUSTitle, 2);
        idToIndex.put(R.id.tvDWInfo, 3);
        idToIndex.put(R.id.btnDWCancel, 4);
        idToIndex.put(R.id.btnDWContinue, 5);
    }

    public DownloadWarningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idToIndex));
    }

    // The layout's views are mapped once and handed to the base binding.
    private DownloadWarningBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (MaterialButton) objs[4], (MaterialButton) objs[5], (TextView) objs[3]);
        this.dirtyFlags = -1;
        ((ScrollView) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 is the only bit this binding sets. Any non-zero value keeps hasPendingBindings
            // true until executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ConnectWalletViewModel walletViewModel) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
