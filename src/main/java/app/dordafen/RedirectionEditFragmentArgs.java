/*
 * Holds the navigation argument for the redirection editor. fromBundle copies the
 * redirectionToEdit entry from a Bundle into the arguments map, and the getter, toString, equals
 * and hashCode all read that one entry. The map only ever gets this key, so two instances compare
 * by that item alone.
 */
package app.dordafen;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem;

import java.io.Serializable;
import java.util.HashMap;

public final class RedirectionEditFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static RedirectionEditFragmentArgs fromBundle(Bundle bundle) {
        RedirectionEditFragmentArgs __result = new RedirectionEditFragmentArgs();
        // Setting the class loader lets the bundle unparcel the app's RedirectionListItem class
        // when the entry is read.
        bundle.setClassLoader(RedirectionEditFragmentArgs.class.getClassLoader());
        // The key must be present, but its value may be null; a null item is stored and later
        // returned by getRedirectionToEdit.
        if (bundle.containsKey("redirectionToEdit")) {
          // Type guard: it throws before the value is read if the item class implements neither
          // Parcelable nor Serializable.
          if (!Parcelable.class.isAssignableFrom(RedirectionListItem.class)
              && !Serializable.class.isAssignableFrom(RedirectionListItem.class)) {
            StringBuilder sb = new StringBuilder();
            sb.append(RedirectionListItem.class.getName());
            sb.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(sb.toString());
          }
          RedirectionListItem redirectionToEdit = (RedirectionListItem) bundle.get("redirectionToEdit");
            __result.arguments.put("redirectionToEdit", redirectionToEdit);

            return __result;
        } else {
            throw new IllegalArgumentException("Required argument \"redirectionToEdit\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    public RedirectionListItem getRedirectionToEdit() {
        return (RedirectionListItem) this.arguments.get("redirectionToEdit");
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "NDCAddEditRedirectionFragmentArgs{redirectionToEdit=" + this.getRedirectionToEdit() + "}";
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            RedirectionEditFragmentArgs that = (RedirectionEditFragmentArgs)object;
            // Instances are equal only when both have or both lack the key and their items are
            // equal or both null.
            if (this.arguments.containsKey("redirectionToEdit") != that.arguments.containsKey("redirectionToEdit")) {
                return false;
            } else {
                if (this.getRedirectionToEdit() != null) {
                    if (!this.getRedirectionToEdit().equals(that.getRedirectionToEdit())) {
                        return false;
                    }
                } else if (that.getRedirectionToEdit() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // For example, a null item gives 31, and otherwise the result is 31 plus the item's hash,
        // consistent with equals.
        return 31 * 1 + (this.getRedirectionToEdit() != null ? this.getRedirectionToEdit().hashCode() : 0);
    }

}
