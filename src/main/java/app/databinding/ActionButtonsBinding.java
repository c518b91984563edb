/*
 * Abstract view-binding holder for a dialog layout with a title, a message and OK and cancel
 * buttons. inflate() builds the concrete binding for fragment_dialog_scam_check_warning through
 * inflateInternal with no binding component, and the constructor keeps the view references it
 * receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final TextView messageView;
    public final MaterialButton okButton;
    public final TextView titleView;
    /**
     * Arguments arrive as cancel, ok, message, title, not in field order, so callers must pass
     * them in that sequence.
     */
    public ActionButtonsBinding(Object bindingContext, View view, MaterialButton cancelButton, MaterialButton okButton, TextView messageView, TextView titleView) {
        super(bindingContext, view, sDefaultIndex);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public static final int sDefaultIndex = 0;

    public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_dialog_scam_check_warning, root, attachToRoot, null);
    }
}
