/*
 * Holds a two-button prompt with a message text as final views, and declares an abstract
 * setViewModel that takes a ConnectWalletViewModel. This base class stores no view model itself
 * and reserves no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.handlers.ConnectWalletViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class WalletPromptBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final TextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    public WalletPromptBaseBinding(Object _bindingComponent, View _root,
            MaterialButton leftButton, MaterialButton rightButton, TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageText = messageText;
    }
    public abstract void setViewModel(ConnectWalletViewModel viewModel);
}
