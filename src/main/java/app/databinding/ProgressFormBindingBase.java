/*
 * Holds the views of a staged form layout and the SyraDorViewModel variable. The views are an
 * update button, three stage icons, two progress bars, three text-input layouts and two
 * back-button texts. Two of the input layouts are also stored under second fields that refer to
 * the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.syrador.SyraDorViewModel;

public abstract class ProgressFormBindingBase extends ViewDataBinding {
    /**
     * It is public and not final, so code can read or replace it directly without going through
     * setFormState.
     */
    public SyraDorViewModel mFormState;

    public final MaterialButton updateButton;

    public final ImageView ivFirstStageIcon;

    public final ImageView ivSecondStageIcon;

    public final ImageView ivThirdStageIcon;

    public final LinearLayout contentLayout;

    public final ProgressBar pbFirstStage;

    public final ProgressBar pbSecondStage;

    public final TextInputLayout tilEditText;

    public final TextInputLayout tilEditTextSecond;

    public final TextInputLayout tilEditTextThird;

    public final TextView tvFirstBackButton;

    public final TextView tvSecondBackButton;

    /** The username field (tilEditTextThird), under the name the register observers use. */
    public final TextInputLayout usernameInputLayout;

    /** The referral code field (tilEditTextSecond), under the name the register observers use. */
    public final TextInputLayout referralCodeInputLayout;

    public ProgressFormBindingBase(Object _bindingComponent, View _root,
            MaterialButton updateButton, ImageView ivFirstStageIcon, ImageView ivSecondStageIcon,
            ImageView ivThirdStageIcon, LinearLayout contentLayout, ProgressBar pbFirstStage,
            ProgressBar pbSecondStage, TextInputLayout tilEditText, TextInputLayout tilEditTextSecond,
            TextInputLayout tilEditTextThird, TextView tvFirstBackButton,
            TextView tvSecondBackButton) {
        // Eight observable slots are reserved for the concrete binding to register against.
        super(_bindingComponent, _root, 8);
        this.updateButton = updateButton;
        this.ivFirstStageIcon = ivFirstStageIcon;
        this.ivSecondStageIcon = ivSecondStageIcon;
        this.ivThirdStageIcon = ivThirdStageIcon;
        this.contentLayout = contentLayout;
        this.pbFirstStage = pbFirstStage;
        this.pbSecondStage = pbSecondStage;
        this.tilEditText = tilEditText;
        this.tilEditTextSecond = tilEditTextSecond;
        this.tilEditTextThird = tilEditTextThird;
        this.tvFirstBackButton = tvFirstBackButton;
        this.tvSecondBackButton = tvSecondBackButton;
        this.usernameInputLayout = tilEditTextThird;
        this.referralCodeInputLayout = tilEditTextSecond;
    }

    public abstract void setFormState(SyraDorViewModel formState);

    /**
     * Returns mFormState as last assigned, which is null until something assigns it.
     */
    public SyraDorViewModel getFormState() {
        return mFormState;
    }
}
