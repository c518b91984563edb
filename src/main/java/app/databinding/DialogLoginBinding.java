/*
 * Binds the login dialog's mobile number field to an ImportFormState's phoneNumber LiveData in
 * both directions, and hands the dialog's other views to the base class. The constructor maps the
 * layout's views, builds phoneTextWatcher and requests a first pass with bit 0x4 set. Setters and
 * LiveData callbacks only set bits in dirtyFlags (0x1 phoneNumber changed, 0x2 new form state, 0x4
 * full rebind) and request a rebind. executeBindings later consumes those bits: any of the three
 * rewrites the text and re-observes phoneNumber, while only 0x4 attaches the watcher that copies
 * typed text back into phoneNumber.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.syrador.ImportFormState;
import com.fennotor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLoginBinding extends ImportWalletBindingBase {

    /**
     * Maps view ids to their slot in the array mapBindings returns; it is filled once by the
     * static block below and shared by every instance.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Inverse side of the two-way text binding: on each text change it copies the field's text
     * into the form state's phoneNumber. It is attached to etMobileNumber only in passes where bit
     * 0x4 is set.
     */
    public InverseBindingListener phoneTextWatcher;
    /**
     * Pending-change bits that executeBindings reads and clears; outside the constructor every
     * read and write happens under the instance lock.
     */
    public long dirtyFlags;
    public final TextInputEditText etMobileNumber;

    public DialogLoginBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 18 slots; viewIds covers slots 2 through 17, and slots 0 (the root
        // ConstraintLayout) and 1 (the mobile number field) are the views this class binds itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    private DialogLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the buttons, code inputs, country code views, input layout and text view to the
        // base by fixed slot, so these numbers must agree with the entries in viewIds.
        super(bindingComponent, root, (MaterialButton) bindings[8], (MaterialButton) bindings[17],
                (MaterialButton) bindings[16], (EditText) bindings[10], (EditText) bindings[11],
                (EditText) bindings[12], (EditText) bindings[13], (EditText) bindings[14], (EditText) bindings[15],
                (ImageView) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[3],
                (LinearLayout) bindings[9], (TextInputLayout) bindings[7], (TextView) bindings[6]);
        this.phoneTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DialogLoginBinding.this.etMobileNumber);
                ImportFormState temp = DialogLoginBinding.this.mImportState;
                boolean importState1JavaLangObjectNull = false;
                // A missing form state or a missing phoneNumber LiveData is not an error: the
                // typed text is dropped and nothing is written.
                boolean importStateJavaLangObjectNull = ((temp) != null) ? true : false;
                importState1JavaLangObjectNull = importStateJavaLangObjectNull;
                if (importState1JavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<String> phoneNumberGetValue = temp.phoneNumber;
                    importState1JavaLangObjectNull = ((phoneNumberGetValue) == null) ? false : true;
                    if (importState1JavaLangObjectNull) {
                        // This write makes phoneNumber report a change, which sets bit 0x1 and
                        // schedules a pass that puts the same text back. The adapter's setText
                        // leaves the field alone when the text already matches, so the loop stops
                        // there.
                        phoneNumberGetValue.setValue(textValue);
                    }
                }
            }
        };
        // -1 holds only until the locked write below replaces it with 0x4.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.etMobileNumber = (TextInputEditText) bindings[1];
        this.etMobileNumber.setTag(null);
        // btnClose comes from a lookup by id on the root rather than from the bindings array;
        // findViewById gives null if the layout has no view with that id.
        this.btnClose = root.findViewById(R.id.btnDialogLoginClose);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 makes the first pass do everything, including attaching phoneTextWatcher.
            this.dirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    static {
        // Each entry pairs a view id with the slot it fills in the bindings array; the private
        // constructor reads slots 3 through 17 by these numbers.
        viewIds.put(R.id.ivTPReviewsBGOwl, 2);
        viewIds.put(R.id.llDialogLoginMobileNumberRoot, 3);
        viewIds.put(R.id.llCountryCodeRoot, 4);
        viewIds.put(R.id.ivCountryFlag, 5);
        viewIds.put(R.id.tvCountryCode, 6);
        viewIds.put(R.id.tilMobileNumber, 7);
        viewIds.put(R.id.btnDialogLoginNext, 8);
        viewIds.put(R.id.llDialogLoginSmsRoot, 9);
        viewIds.put(R.id.etSmsVerificationInput1, 10);
        viewIds.put(R.id.etSmsVerificationInput2, 11);
        viewIds.put(R.id.etSmsVerificationInput3, 12);
        viewIds.put(R.id.etSmsVerificationInput4, 13);
        viewIds.put(R.id.etSmsVerificationInput5, 14);
        viewIds.put(R.id.etSmsVerificationInput6, 15);
        viewIds.put(R.id.btnDialogLoginSmsVerify, 16);
        viewIds.put(R.id.btnDialogLoginSendAgain, 17);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including right after construction before the first
            // pass runs.
            return this.dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object callbackArg, final int remaining) {
        // Local field id 0 is the id executeBindings registers phoneNumber under; any other id
        // reports no change.
        if (localFieldId == 0) {
            return onChangeImportStatePhoneNumber((androidx.lifecycle.MutableLiveData<String>) callbackArg, remaining);
        }
        return false;
    }

    private boolean onChangeImportStatePhoneNumber(final androidx.lifecycle.MutableLiveData<String> importStatePhoneNumber, final int remaining) {
        // Only a callback with remaining 0 marks phoneNumber dirty and returns true; any other
        // value leaves the flags unchanged and returns false.
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setImportState(final ImportFormState importState) {
        // Setting 0x2 makes the next pass re-read phoneNumber from the new state and move the
        // LiveData observation to it. The watcher is not attached again unless 0x4 is already
        // pending.
        this.mImportState = importState;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String phoneNumberGetValue;
        ImportFormState temp;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        temp = this.mImportState;
        LiveData<String> phoneNumber = null;
        phoneNumberGetValue = null;
        // 0x7 covers all three bits, so a new form state, a phoneNumber change or a full rebind
        // each cause the value to be read again.
        if ((0x7L & dirtyFlags) != 0x0) {
            if (temp != null) {
                phoneNumber = temp.phoneNumber;
            }
            // Moves the observer on local id 0 to the current phoneNumber. With a null form state
            // it is registered as null, and the field then gets null text.
            this.updateLiveDataRegistration(0, phoneNumber);
            if (phoneNumber != null) {
                phoneNumberGetValue = (String) phoneNumber.getValue();
            }
        }
        if ((0x7L & dirtyFlags) != 0x0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNumber, phoneNumberGetValue);
        }
        if ((0x4L & dirtyFlags) != 0x0) {
            // Runs only on 0x4 passes (construction and invalidateAll), so the watcher is attached
            // once per full rebind, not on every value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNumber, null, null, null, this.phoneTextWatcher);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to 0x4 alone, which still triggers the phoneNumber read because the 0x7 mask
            // includes it.
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
