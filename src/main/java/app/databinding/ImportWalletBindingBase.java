/*
 * Holds the views of a multi-step form and the ImportFormState variable, and gives each view
 * several names. The constructor first stores the layout-named fields and then assigns every other
 * name from the same arguments. A name and its source are therefore always the same object, and a
 * change made through one name shows through all of them. setWallet only forwards to the abstract
 * setImportState, so both entry points end in the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.syrador.ImportFormState;

public abstract class ImportWalletBindingBase extends ViewDataBinding {
    public ImportFormState mImportState;

    public final MaterialButton nextbuttonForFirst;

    public final MaterialButton nextbuttonForFourth;

    public final MaterialButton nextbuttonForSecond;

    public final EditText walletWord1;

    public final EditText walletWord2;

    public final EditText walletWord3;

    public final EditText walletWord4;

    public final EditText walletWord5;

    public final EditText walletWord6;

    public final ImageView pwdIcon;

    public final LinearLayout importWalletContainerFirst;

    public final LinearLayout importWalletContainerSecond;

    public final LinearLayout importWalletContainerThird;

    public final TextInputLayout passwordInputLayout;

    public final TextView tvError;

    // The login dialog's code, its listeners and the country menu name the same views otherwise.
    public final MaterialButton btnSendSms, loginButton, btnVerify, btnSendAgain;

    public final TextView etSmsVerificationInput1, etSmsVerificationInput2, etSmsVerificationInput3,
            etSmsVerificationInput4, etSmsVerificationInput5, etSmsVerificationInput6;

    public final EditText wordField1, wordField2, wordField3, wordField4, wordField5, wordField6;

    public final LinearLayout layoutPhoneNumber, layoutSmsVerification;

    public final TextInputLayout tilPhoneNumber, phoneNumberLayout, passwordLayout;

    public final TextView errorText;

    public final ImageView statusIcon;

    /** The login dialog's close button; set by the binding whose layout has one. */
    public View btnClose;

    public ImportWalletBindingBase(Object _bindingComponent, View _root,
            MaterialButton nextbuttonForFirst, MaterialButton nextbuttonForFourth,
            MaterialButton nextbuttonForSecond, EditText walletWord1, EditText walletWord2,
            EditText walletWord3, EditText walletWord4, EditText walletWord5, EditText walletWord6,
            ImageView pwdIcon, LinearLayout importWalletContainerFirst,
            LinearLayout importWalletContainerSecond, LinearLayout importWalletContainerThird,
            TextInputLayout passwordInputLayout, TextView tvError) {
        // One observable slot is reserved for the concrete binding.
        super(_bindingComponent, _root, 1);
        this.nextbuttonForFirst = nextbuttonForFirst;
        this.nextbuttonForFourth = nextbuttonForFourth;
        this.nextbuttonForSecond = nextbuttonForSecond;
        this.walletWord1 = walletWord1;
        this.walletWord2 = walletWord2;
        this.walletWord3 = walletWord3;
        this.walletWord4 = walletWord4;
        this.walletWord5 = walletWord5;
        this.walletWord6 = walletWord6;
        this.pwdIcon = pwdIcon;
        this.importWalletContainerFirst = importWalletContainerFirst;
        this.importWalletContainerSecond = importWalletContainerSecond;
        this.importWalletContainerThird = importWalletContainerThird;
        this.passwordInputLayout = passwordInputLayout;
        this.tvError = tvError;
        // The first next button doubles as the send-SMS and login button, the second as the verify
        // button and the fourth as the send-again button.
        this.btnSendSms = this.loginButton = nextbuttonForFirst;
        this.btnVerify = nextbuttonForSecond;
        this.btnSendAgain = nextbuttonForFourth;
        // Each of the six word inputs also serves as the matching SMS code input and word field.
        // The SMS inputs are typed as TextView, which EditText extends, so without a cast they
        // expose only TextView methods.
        this.etSmsVerificationInput1 = this.wordField1 = walletWord1;
        this.etSmsVerificationInput2 = this.wordField2 = walletWord2;
        this.etSmsVerificationInput3 = this.wordField3 = walletWord3;
        this.etSmsVerificationInput4 = this.wordField4 = walletWord4;
        this.etSmsVerificationInput5 = this.wordField5 = walletWord5;
        this.etSmsVerificationInput6 = this.wordField6 = walletWord6;
        // The second and third containers double as the phone-number and SMS-verification
        // sections, and the first container has no other name.
        this.layoutPhoneNumber = importWalletContainerSecond;
        this.layoutSmsVerification = importWalletContainerThird;
        // Three names share the one TextInputLayout, so an error or hint set through any of them
        // shows on the same field.
        this.tilPhoneNumber = this.phoneNumberLayout = this.passwordLayout = passwordInputLayout;
        this.errorText = tvError;
        this.statusIcon = pwdIcon;
    }

    public abstract void setImportState(ImportFormState importState);

    public void setWallet(ImportFormState importState) {
        setImportState(importState);
    }
}
