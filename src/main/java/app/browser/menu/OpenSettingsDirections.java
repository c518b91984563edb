/*
 * Navigation action from the browser screen to settings, carrying the page's URL, title and
 * favicon. The constructor stores all three in a map. getArguments copies them into a Bundle when
 * the action is navigated, and the getters, equals, hashCode and toString all read from the same
 * map.
 */
package app.browser.menu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;


import com.fennotor.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class OpenSettingsDirections implements NavDirections {

    /**
     * After construction this holds the three keys web_url, web_title and web_fav_icon; the values
     * may be null.
     */
    public final HashMap args;

    @Override
    public final String toString() {
        return new StringBuilder("ActionFennotorFragmentToSettingsFragment(actionId=").append(R.id.action_fennotorFragment_to_settingsFragment).append("){webUrl=").append(this.getWebUrl()).append(", webTitle=").append(this.getWebTitle()).append(", webFavIcon=").append(this.getWebFavIcon()).append("}").toString();
    }

    public OpenSettingsDirections(String webUrl, String webTitle, Bitmap webFavIcon) {
        this.args = new HashMap();
        // Keys are put even when the value is null, so every containsKey check below is true for
        // instances made here.
        this.args.put("web_url", webUrl);
        this.args.put("web_title", webTitle);
        this.args.put("web_fav_icon", webFavIcon);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if(this.args.containsKey("web_url")) {
            bundle.putString("web_url", ((String)this.args.get("web_url")));
        }
        if(this.args.containsKey("web_title")) {
            bundle.putString("web_title", ((String)this.args.get("web_title")));
        }
        if(this.args.containsKey("web_fav_icon")) {
            Bitmap bitmap = (Bitmap)this.args.get("web_fav_icon");
            // Android's Bitmap implements Parcelable, so this branch is taken, and a null favicon
            // is stored too, as a null Parcelable; for Bitmap the Serializable path and the
            // exception are not reached.
            if(Parcelable.class.isAssignableFrom(Bitmap.class) || bitmap == null) {
                bundle.putParcelable("web_fav_icon", (Parcelable)Parcelable.class.cast(bitmap));
            }
            else {
                if(!Serializable.class.isAssignableFrom(Bitmap.class)) {
                    throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("web_fav_icon", (Serializable)Serializable.class.cast(bitmap));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_fennotorFragment_to_settingsFragment;
    }

    public final Bitmap getWebFavIcon() {
        return (Bitmap)this.args.get("web_fav_icon");
    }

    public final String getWebTitle() {
        return (String)this.args.get("web_title");
    }

    public final String getWebUrl() {
        return (String)this.args.get("web_url");
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object == null) {
            return false;
        }
        if(this.getClass() != object.getClass()) {
            return false;
        }
        // Equality needs the same key presence and equal values for all three arguments; the
        // action id is fixed, so it is not compared.
        if(this.args.containsKey("web_url") != ((OpenSettingsDirections)object).args.containsKey("web_url")) {
            return false;
        }
        if(this.getWebUrl() != null ? !this.getWebUrl().equals(((OpenSettingsDirections)object).getWebUrl()) : ((OpenSettingsDirections)object).getWebUrl() != null) {
            return false;
        }
        if(this.args.containsKey("web_title") != ((OpenSettingsDirections)object).args.containsKey("web_title")) {
            return false;
        }
        if(this.getWebTitle() != null ? !this.getWebTitle().equals(((OpenSettingsDirections)object).getWebTitle()) : ((OpenSettingsDirections)object).getWebTitle() != null) {
            return false;
        }
        if(this.args.containsKey("web_fav_icon") != ((OpenSettingsDirections)object).args.containsKey("web_fav_icon")) {
            return false;
        }
        return this.getWebFavIcon() == null ? ((OpenSettingsDirections)object).getWebFavIcon() == null : this.getWebFavIcon().equals(((OpenSettingsDirections)object).getWebFavIcon());
    }

    @Override
    public final int hashCode() {
        // Combines the three values with multiplier 31 and adds the action id. With all three
        // values null the result is 923521 plus the action id, since 31 * 31 * 31 * 31 = 923521.
        return ((((this.getWebUrl() == null ? 0 : this.getWebUrl().hashCode()) + 0x1F) * 0x1F + (this.getWebTitle() == null ? 0 : this.getWebTitle().hashCode())) * 0x1F + (this.getWebFavIcon() == null ? 0 : this.getWebFavIcon().hashCode())) * 0x1F + R.id.action_fennotorFragment_to_settingsFragment;
    }
}
