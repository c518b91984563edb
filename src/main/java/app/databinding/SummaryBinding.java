package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.DordaFenProvider;

/**
 * Base binding that holds an DordaFenProvider; subclasses own all the views.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public DordaFenProvider summary;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SummaryBinding(Object component, View root) {
        super(component, root, 0);
    }

    public abstract void setSummary(DordaFenProvider dordaFenProvider);
}
