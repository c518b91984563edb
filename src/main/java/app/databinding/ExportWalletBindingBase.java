/*
 * Holds the views of the wallet export sheet and the keyState view model that a concrete binding
 * binds into them. The constructor stores each of three views twice, once under its layout name
 * and once under a plain name, so both names always refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.handlers.ConnectWalletViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ExportWalletBindingBase extends ViewDataBinding {
    public static final int NO_INCLUDE_ID = 0;
    public ConnectWalletViewModel mKeyState;

    public final MaterialButton btnEWDone;

    public final ImageView ivEWCopyPrivateKey;

    public final ImageView ivEWCopyPublicKey;

    public final TextView tvEWPrivateKey;

    /** The names the export sheet uses for the copy icons and the done button. */
    public final ImageView copyPrivateKeyIcon;
    public final ImageView copyPublicKeyIcon;
    public final MaterialButton doneButton;

    public ExportWalletBindingBase(Object _bindingComponent, View _root,
            MaterialButton btnEWDone, ImageView ivEWCopyPrivateKey, ImageView ivEWCopyPublicKey,
            TextView tvEWPrivateKey) {
        // One observable slot is reserved, and the subclass uses it at local id 0 for the
        // wallet-account LiveData.
        super(_bindingComponent, _root, 1);
        this.btnEWDone = btnEWDone;
        this.ivEWCopyPrivateKey = ivEWCopyPrivateKey;
        this.ivEWCopyPublicKey = ivEWCopyPublicKey;
        this.tvEWPrivateKey = tvEWPrivateKey;
        this.copyPrivateKeyIcon = ivEWCopyPrivateKey;
        this.copyPublicKeyIcon = ivEWCopyPublicKey;
        this.doneButton = btnEWDone;
    }

    public abstract void setKeyState(ConnectWalletViewModel viewModel);
}
