/*
 * Declares an abstract binding for a layout with a back button, a title and an action text. It
 * holds the two variables a concrete subclass binds: an item action listener and a redirection
 * value. The 0 passed to the base constructor registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapter.ItemActions;
import app.model.NftDomainsResponse;

public abstract class ImageButtonTextBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final ImageButton backButton;
    public final TextView titleText;
    public final TextView actionText;
    public NftDomainsResponse.Redirection optionsState;
    public ItemActions.ItemActionListener selectionState;

    public ImageButtonTextBinding(Object bindingComponent, View view, ImageButton backButton, TextView titleText, TextView actionText) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public abstract void setSelectionState(ItemActions.ItemActionListener selectionState);

    public abstract void setOptionsState(NftDomainsResponse.Redirection optionsState);
}
