/*
 * Holds the update button and its container, and inflates the force-update dialog layout into a
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public abstract class UpdateButtonBindingBase extends ViewDataBinding {
    public final MaterialButton updateButton;

    public final LinearLayout buttonContainer;

    public UpdateButtonBindingBase(Object _bindingComponent, View _root,
            MaterialButton updateButton, LinearLayout buttonContainer) {
        // No observable slots are reserved.
        super(_bindingComponent, _root, 0);
        this.updateButton = updateButton;
        this.buttonContainer = buttonContainer;
    }

    public static UpdateButtonBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null binding component makes inflateInternal use the default one, and attachToRoot
        // decides whether the inflated view is added to root.
        return inflateInternal(inflater, R.layout.fragment_dialog_force_update, root, attachToRoot, null);
    }
}
