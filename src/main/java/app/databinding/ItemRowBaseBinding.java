/*
 * Holds the theme header row's four icons, four value texts, title, subtitle, divider and content
 * row. It also keeps an item and two Boolean flags that a subclass binds through the abstract
 * setters. Callers inflate it and then call the setters. No fields are observed.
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
import com.google.android.material.divider.MaterialDivider;

public abstract class ItemRowBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final LinearLayout contentRow;
    public final MaterialDivider divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView fourthValueText;
    public NftThemeOwl item;
    /**
     * The flags are boxed Booleans, so null is a third state beside true and false until a setter
     * runs.
     */
    public Boolean firstFlag;
    public Boolean secondFlag;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemRowBaseBinding(
            Object _bindingComponent,
            View _root,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView fourthIcon,
            LinearLayout contentRow,
            MaterialDivider divider,
            TextView titleText,
            TextView subtitleText,
            TextView firstValueText,
            TextView secondValueText,
            TextView thirdValueText,
            TextView fourthValueText
    ) {
        // 0 local fields: the item and the flags are plain variables, not observed ones.
        super(_bindingComponent, _root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.contentRow = contentRow;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
    }
    public abstract void setItem(NftThemeOwl item);
    public abstract void setFirstFlag(Boolean firstFlag);
    public abstract void setSecondFlag(Boolean secondFlag);

    public static ItemRowBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_fennotor_theme_header. With attachToRoot false the row is not added to
        // root, though root can still supply layout params.
        return inflateInternal(inflater, R.layout.item_fennotor_theme_header, root, attachToRoot, null);
    }
}
