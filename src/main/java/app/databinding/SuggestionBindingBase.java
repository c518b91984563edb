/*
 * Holds the two images and the detail text of an account suggestion row. It also holds the
 * Suggestion and SelectionState variables, which concrete bindings set through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Suggestion;
import app.selection.SelectionOptions;

public abstract class SuggestionBindingBase extends ViewDataBinding {
    public Suggestion mAccount;

    public SelectionOptions.SelectionState mSelectionState;

    public final ImageView ivLeftImage;

    public final ImageView ivRightImage;

    public final TextView tvAccountDetail;

    public SuggestionBindingBase(Object _bindingComponent, View _root, ImageView ivLeftImage,
            ImageView ivRightImage, TextView tvAccountDetail) {
        // No observable slots are reserved, so this base registers no LiveData or observable
        // fields.
        super(_bindingComponent, _root, 0);
        this.ivLeftImage = ivLeftImage;
        this.ivRightImage = ivRightImage;
        this.tvAccountDetail = tvAccountDetail;
    }

    public abstract void setSelectionState(SelectionOptions.SelectionState selectionState);

    public abstract void setAccount(Suggestion account);
}
