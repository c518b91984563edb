/*
 * Abstract binding base for a two-button panel with an icon, a title and a subtitle, bound to a
 * ConnectWalletViewModel that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.handlers.ConnectWalletViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ReferralBindingBase extends ViewDataBinding {
    /**
     * Public and mutable, unlike the view fields; nothing in this class assigns it.
     */
    public ConnectWalletViewModel viewModel;
    public final MaterialButton btnLeft;
    public final MaterialButton btnRight;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public static final int invalidId = 0;

    public ReferralBindingBase(Object bindingComponent, View root, MaterialButton btnLeft, MaterialButton btnRight, ImageView ivIcon, TextView tvTitle, TextView tvSubtitle) {
        // Reserves one observable field slot for change tracking, where the other bases here
        // reserve none.
        super(bindingComponent, root, 1);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setViewModel(ConnectWalletViewModel viewModel);
}
