/*
 * Image target that shows a loaded image as the icon of the fragment's theme preference, accepting
 * either a bitmap or a ready drawable. Any exception is logged instead of thrown.
 */
package app.settings.args;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

import app.images.ImageTarget;
import app.logging.AppLogger;

import com.fennotor.ui.settings.SettingsFragment;

public final class FennotorThemeImageCallback implements ImageTarget {
    public final SettingsFragment fragment;

    public FennotorThemeImageCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void applyBitmap(Bitmap bitmap) {
        try {
            SettingsFragment settingsFragment = this.fragment;
            Preference preference = settingsFragment.fennotorTheme;
            // A null bitmap leaves drawable null, so setIcon clears the icon.
            BitmapDrawable drawable = null;
            if (bitmap != null) {
                // Fragment.getResources() throws IllegalStateException when the fragment is not
                // attached, and the catch below logs that case.
                Resources resources = settingsFragment.getResources();
                drawable = new BitmapDrawable(resources, bitmap);
            }
            preference.setIcon(drawable);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
        }
    }

    @Override
    public final void applyDrawable(Drawable drawable) {
        try {
            Preference preference = this.fragment.fennotorTheme;
            preference.setIcon(drawable);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
        }
    }

    @Override
    public final void clear() {
    }
}
