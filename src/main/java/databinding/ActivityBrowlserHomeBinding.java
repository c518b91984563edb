/*
 * Data-binding holder for a screen with three LinearLayout sections and a Toolbar. The constructor
 * keeps the views it is given, and inflate builds the binding from
 * R.layout.activity_fennotor_home.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

public abstract class ActivityBrowlserHomeBinding extends ViewDataBinding {
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final Toolbar toolbar;
    public ActivityBrowlserHomeBinding(Object bindingContext, View view, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, Toolbar toolbar) {
        // The 1 passed to ViewDataBinding is its local field observer count.
        super(bindingContext, view, 1);

        this.llFirst = firstLayout;
        this.llSecond = secondLayout;
        this.llThird = thirdLayout;
        this.toolbar = toolbar;
    }


    public static final int sDefaultIndex = 0;

    public static ActivityBrowlserHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, unattached, using the default binding component.
        return inflateInternal(inflater, R.layout.activity_fennotor_home, null, false, null);
    }
}
