package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * No variables and no observable slots. Both views are final and come from the concrete binding's
 * bindings array.
 */
public abstract class UpdateButtonBindingBase extends ViewDataBinding {
    public final MaterialButton updateButton;

    public final LinearLayout buttonContainer;

    public UpdateButtonBindingBase(Object _bindingComponent, View _root,
            MaterialButton updateButton, LinearLayout buttonContainer) {
        super(_bindingComponent, _root, 0);
        this.updateButton = updateButton;
        this.buttonContainer = buttonContainer;
    }
}
