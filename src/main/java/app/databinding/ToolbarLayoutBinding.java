package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a Toolbar and three LinearLayout sections. The view references are fixed at
 * construction.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final Toolbar toolbar;
    public ToolbarLayoutBinding(Object bindingContext, View view, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, Toolbar toolbar) {
        // Passes 1 as the local field count here, not sDefaultIndex.
        super(bindingContext, view, 1);

        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.toolbar = toolbar;
    }


    public static final int sDefaultIndex = 0;

}
