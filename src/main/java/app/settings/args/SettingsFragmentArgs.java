/*
 * Holds the arguments for a settings screen in a map keyed by "web_url", "web_title" and
 * "web_fav_icon". fromBundle fills the map from a Bundle and rejects a bundle lacking any of the
 * three keys. The getters read it back by casting. equals, hashCode and toString all go through
 * those getters, so two instances compare by key presence and value.
 */
package app.settings.args;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public final class SettingsFragmentArgs {
    /**
     * Key-to-value store read by every getter; a key that is absent reads as null.
     */
    public final HashMap values = new HashMap();

    /**
     * Checks the keys in a fixed order: url, then title, then icon. The first missing key throws
     * IllegalArgumentException naming that key. A key that is present but mapped to null still
     * passes, and null is stored.
     */
    public static SettingsFragmentArgs fromBundle(Bundle bundle) {
        Bitmap bitmap;
        SettingsFragmentArgs args;
        args = new SettingsFragmentArgs();
        // Sets the class loader so the Bitmap stored under "web_fav_icon" can be unmarshalled when
        // bundle.get reads it.
        bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("web_url")) {
            String string = bundle.getString("web_url");
            args.values.put("web_url", string);
            if (bundle.containsKey("web_title")) {
                String string2 = bundle.getString("web_title");
                args.values.put("web_title", string2);
                if (bundle.containsKey("web_fav_icon")) {
                    if (!Parcelable.class.isAssignableFrom(Bitmap.class) && !Serializable.class.isAssignableFrom(Bitmap.class)) {
                        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bitmap = (Bitmap) bundle.get("web_fav_icon");
                    args.values.put("web_fav_icon", bitmap);
                    return args;
                }
                throw new IllegalArgumentException("Required argument \"web_fav_icon\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"web_title\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"web_url\" is missing and does not have an android:defaultValue");
    }

    /**
     * The cast returns null when the key is absent or mapped to null.
     */
    public final Bitmap getWebFavIcon() {
        return (Bitmap) this.values.get("web_fav_icon");
    }

    public final String getWebTitle() {
        return (String) this.values.get("web_title");
    }

    public final String getWebUrl() {
        return (String) this.values.get("web_url");
    }

    /**
     * Requires the exact same class, so a subclass or another type is never equal. Each key must
     * be present in both maps or absent in both, and the values must match with null equal to
     * null.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && SettingsFragmentArgs.class == object.getClass()) {
            SettingsFragmentArgs other = (SettingsFragmentArgs) object;
            if (this.values.containsKey("web_url") == other.values.containsKey("web_url")) {
                if (getWebUrl() == null ? other.getWebUrl() == null : getWebUrl().equals(other.getWebUrl())) {
                    if (this.values.containsKey("web_title") == other.values.containsKey("web_title")) {
                        if (getWebTitle() == null ? other.getWebTitle() == null : getWebTitle().equals(other.getWebTitle())) {
                            if (this.values.containsKey("web_fav_icon") == other.values.containsKey("web_fav_icon")) {
                                return getWebFavIcon() == null ? other.getWebFavIcon() == null : getWebFavIcon().equals(other.getWebFavIcon());
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Seeds with 31 before multiplying. With all three values null: (0+31)*31 = 961, then 961*31 =
     * 29791.
     */
    public final int hashCode() {
        return (((((getWebUrl() != null ? getWebUrl().hashCode() : 0) + 31) * 31) + (getWebTitle() != null ? getWebTitle().hashCode() : 0)) * 31) + (getWebFavIcon() != null ? getWebFavIcon().hashCode() : 0);
    }

    public final String toString() {
        return "SettingsFragmentArgs{webUrl=" + getWebUrl() + ", webTitle=" + getWebTitle() + ", webFavIcon=" + getWebFavIcon() + "}";
    }
}
