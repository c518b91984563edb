/*
 * Declares the holder for the theme content layout. It keeps final references to two buttons, a
 * gift icon and its text, a warning text and a set of feature rows, plus the presenter and item
 * that a concrete subclass binds. The subclass passes the views in through the constructor.
 * Callers create an instance with inflate and then supply the presenter and item through the two
 * abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import app.model.NftThemeOwl;
import app.theme.ThemeClickListener;
import com.google.android.material.button.MaterialButton;

public abstract class BtContentFeaturesBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Unlike the views, presenter and item are mutable. The subclass setters write them, and the
     * click code reads them when a click arrives, so either may still be null at that point.
     */
    public ThemeClickListener presenter;
    public NftThemeOwl item;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final ImageView giftIcon;
    public final LinearLayout buttonsRoot;
    public final LinearLayout adTrackerBlockingRow;
    public final LinearLayout appLockRow;
    public final LinearLayout defaultSearchRow;
    public final LinearLayout giftRow;
    public final LinearLayout includesNftRow;
    public final LinearLayout manageDordaFenRow;
    public final LinearLayout scamProtectionRow;
    public final LinearLayout vpnRow;
    public final LinearLayout featuresRoot;
    public final TextView giftText;
    public final TextView pendingNftWarningText;

    static {
        DEFAULT_VALUE = 0;
    }

    public BtContentFeaturesBaseBinding(
            Object _bindingComponent,
            View _root,
            MaterialButton secondaryButton,
            MaterialButton primaryButton,
            ImageView giftIcon,
            LinearLayout buttonsRoot,
            LinearLayout adTrackerBlockingRow,
            LinearLayout appLockRow,
            LinearLayout defaultSearchRow,
            LinearLayout giftRow,
            LinearLayout includesNftRow,
            LinearLayout manageDordaFenRow,
            LinearLayout scamProtectionRow,
            LinearLayout vpnRow,
            LinearLayout featuresRoot,
            TextView giftText,
            TextView pendingNftWarningText
    ) {
        // The 0 is the count of observed local fields, so this layout reserves no ids for LiveData
        // or observable registration.
        super(_bindingComponent, _root, 0);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.giftIcon = giftIcon;
        this.buttonsRoot = buttonsRoot;
        this.adTrackerBlockingRow = adTrackerBlockingRow;
        this.appLockRow = appLockRow;
        this.defaultSearchRow = defaultSearchRow;
        this.giftRow = giftRow;
        this.includesNftRow = includesNftRow;
        this.manageDordaFenRow = manageDordaFenRow;
        this.scamProtectionRow = scamProtectionRow;
        this.vpnRow = vpnRow;
        this.featuresRoot = featuresRoot;
        this.giftText = giftText;
        this.pendingNftWarningText = pendingNftWarningText;
    }
    public abstract void setItem(NftThemeOwl item);
    public abstract void setPresenter(ThemeClickListener presenter);

    /**
     * Inflates item_fennotor_theme_content with no binding component. With attachToRoot false the
     * view is not added to root, though root can still supply layout params.
     */
    public static BtContentFeaturesBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_fennotor_theme_content, root, attachToRoot, null);
    }
}
