/*
 * Abstract binding base for a screen with six single-character code inputs and two buttons; a
 * concrete subclass passes in the views and implements setViewModel to bind a SyraDorViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.syrador.SyraDorViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class LoginSmsBindingBase extends ViewDataBinding {
    /**
     * Each view reference is final, fixed once the subclass constructor passes it in.
     */
    public final MaterialButton btnNext;
    public final MaterialButton btnResend;
    public final EditText etSmsInput1;
    public final EditText etSmsInput2;
    public final EditText etSmsInput3;
    public final EditText etSmsInput4;
    public final EditText etSmsInput5;
    public final EditText etSmsInput6;

    public LoginSmsBindingBase(Object bindingComponent, View root, MaterialButton btnNext, MaterialButton btnResend, EditText etSmsInput1, EditText etSmsInput2, EditText etSmsInput3, EditText etSmsInput4, EditText etSmsInput5, EditText etSmsInput6) {
        // The 0 is the number of observable fields this base reserves for change tracking.
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.btnResend = btnResend;
        this.etSmsInput1 = etSmsInput1;
        this.etSmsInput2 = etSmsInput2;
        this.etSmsInput3 = etSmsInput3;
        this.etSmsInput4 = etSmsInput4;
        this.etSmsInput5 = etSmsInput5;
        this.etSmsInput6 = etSmsInput6;
    }

    public static final int invalidId = 0;

    public abstract void setViewModel(SyraDorViewModel viewModel);
}
