/*
 * Abstract binding for a long-press dialog header with an image, a title and a subtitle, plus a
 * LongPressTarget model that subclasses take through setModel. inflate() creates it from
 * view_long_press_dialog_title with no parent-supplied binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import app.model.LongPressTarget;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public LongPressTarget model;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Passes sDefaultIndex, which is 0, as the superclass observable-field count, so no fields are
     * watched for changes.
     */
    public IconTextBinding(final Object bindingContext, final View view, final ImageView imageView, final TextView titleView, final TextView subtitleView) {
        super(bindingContext, view, sDefaultIndex);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(final LongPressTarget p0);


    public static final int sDefaultIndex = 0;

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_long_press_dialog_title, root, attachToRoot, null);
    }
}
