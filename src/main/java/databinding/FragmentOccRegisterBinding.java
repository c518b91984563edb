package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ProgressFormBindingBase;

/**
 * Binding of the register screen (layout fragment_occ_register) under the names SyraDorFragment
 * uses. RegisterBinding is its generated form. The form views come from ProgressFormBindingBase;
 * the labels, the availability icon, the error text and the submit row are looked up by id.
 */
public abstract class FragmentOccRegisterBinding extends ProgressFormBindingBase {

    /** Mobile number. */
    public final TextInputLayout firstInputLayout;
    /** Referral code. */
    public final TextInputLayout secondInputLayout;
    /** Username. */
    public final TextInputLayout thirdInputLayout;
    public final MaterialButton submitButton;
    /** Shown while the referral code is checked, in place of firstLabel. */
    public final ProgressBar progressBar;
    /** Shown while the username is checked, in place of thirdLabel. */
    public final ProgressBar thirdProgressBar;
    /** The picked country's dialing code, beside the mobile number. */
    public final TextView firstLabel;
    /** The chosen country's flag beside the mobile number. */
    public final ImageView firstIcon;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView thirdIcon;
    public final TextView errorMessage;
    public final View submitLayout;

    public FragmentOccRegisterBinding(Object bindingComponent, View root,
            MaterialButton updateButton, ImageView ivFirstStageIcon, ImageView ivSecondStageIcon,
            ImageView ivThirdStageIcon, LinearLayout contentLayout, ProgressBar pbFirstStage,
            ProgressBar pbSecondStage, TextInputLayout tilEditText, TextInputLayout tilEditTextSecond,
            TextInputLayout tilEditTextThird, TextView tvFirstBackButton,
            TextView tvSecondBackButton) {
        super(bindingComponent, root, updateButton, ivFirstStageIcon, ivSecondStageIcon, ivThirdStageIcon,
                contentLayout, pbFirstStage, pbSecondStage, tilEditText, tilEditTextSecond, tilEditTextThird,
                tvFirstBackButton, tvSecondBackButton);
        this.firstInputLayout = tilEditText;
        this.secondInputLayout = tilEditTextSecond;
        this.thirdInputLayout = tilEditTextThird;
        this.submitButton = updateButton;
        this.progressBar = pbFirstStage;
        this.thirdProgressBar = pbSecondStage;
        this.secondLabel = tvSecondBackButton;
        this.firstLabel = tvFirstBackButton;
        this.firstIcon = root.findViewById(R.id.ivCountryFlag);
        this.thirdLabel = root.findViewById(R.id.thirdLabel);
        this.thirdIcon = root.findViewById(R.id.thirdIcon);
        this.errorMessage = root.findViewById(R.id.errorMessage);
        this.submitLayout = root.findViewById(R.id.submitLayout);
    }

    public static FragmentOccRegisterBinding inflate(LayoutInflater inflater) {
        return (FragmentOccRegisterBinding) inflateInternal(inflater, R.layout.fragment_occ_register, null, false, null);
    }
}
