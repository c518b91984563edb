/*
 * Builds the navigation action that opens the add/edit redirection screen and carries the row to
 * edit as a Parcelable argument.
 */
package app.dordafen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fennotor.R;
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem;

/**
 * Navigation from the redirections list to the add/edit editor; a null redirection adds a new one.
 */
public final class NDCRedirectionsFragmentDirections {

    /**
     * Private, so the class is used only through its static factory.
     */
    private NDCRedirectionsFragmentDirections() {
    }

    public static AddRedirectionAction actionEditRedirection(RedirectionListItem redirectionToEdit) {
        return new AddRedirectionAction(redirectionToEdit);
    }

    public static final class AddRedirectionAction implements NavDirections {
        public final RedirectionListItem redirectionToEdit;

        public AddRedirectionAction(RedirectionListItem redirectionToEdit) {
            this.redirectionToEdit = redirectionToEdit;
        }

        @Override
        public int getActionId() {
            return R.id.action_NDCRedirectionsFragment_to_NDCAddEditRedirectionFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The receiving screen reads the row under "redirectionToEdit". A null item is still
            // put under that key, so the argument is always present.
            bundle.putParcelable("redirectionToEdit", redirectionToEdit);
            return bundle;
        }
    }
}
