/*
 * Holds typed references to the domain list and destination input layouts. It reserves no local
 * field slots, so nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DomainListBinding extends ViewDataBinding {
    public final TextInputLayout domainListLayout;
    public final TextInputLayout destinationLayout;
    public DomainListBinding(Object bindingComponent, View root, TextInputLayout domainListLayout, TextInputLayout destinationLayout) {
        super(bindingComponent, root, 0);
        this.domainListLayout = domainListLayout;
        this.destinationLayout = destinationLayout;
    }

    public static final int LAYOUT_INDEX = 0;;
}
