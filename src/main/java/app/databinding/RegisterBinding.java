/*
 * Drives a three-stage registration form from a SyraDorViewModel: the username, mobile number and
 * referral code fields and the terms switch are bound in both directions, and two progress bars
 * and two stage icons follow the model's loading, checking and availability flags. Each of the
 * model's eight LiveData values owns one dirty bit (0x1 through 0x80); a new form state sets 0x100
 * and a full rebind sets 0x200. LiveData callbacks and setFormState only set bits and request a
 * rebind, and executeBindings re-reads just the values whose masks match. The four inverse
 * listeners that write user input back are attached only on 0x200 passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.syrador.SyraDorViewModel;
import com.fennotor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterBinding extends databinding.FragmentOccRegisterBinding {

    /**
     * View ids that mapBindings places in slots 9 through 16; slots 0 to 8 hold the root and the
     * views this class binds.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Copies etUsername's text into getUsername() on each change.
     */
    public InverseBindingListener usernameTextWatcher;
    /**
     * Copies etMobileNumber's text into the model's getPassword() LiveData, the same value
     * executeBindings writes back into this field.
     */
    public InverseBindingListener mobileTextWatcher;
    /**
     * Copies etReferralCode's text into getReferralCode() on each change.
     */
    public InverseBindingListener referralTextWatcher;
    /**
     * Copies the switch's checked state into getTermsAccepted(); CompoundButtonBindingAdapter
     * calls it whenever the switch toggles.
     */
    public InverseBindingListener termsCheckedListener;
    /**
     * Bits 0x1 to 0x80 mark single LiveData changes, 0x100 a new form state and 0x200 a full
     * rebind. While it runs, executeBindings adds bits above 0x3ff to its local copy to record
     * which side of each boolean it took. Outside the constructor this field is touched only under
     * the instance lock.
     */
    public long dirtyFlags;
    public final TextInputEditText etUsername;
    public final TextInputEditText etMobileNumber;
    public final TextInputEditText etReferralCode;
    public final Switch switchTerms;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root ScrollView at 0, the bound fields, switch, bars and icons in 1 to 8,
        // and the viewIds entries in 9 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the submit button, country code views, input layouts, titles and the bars and
        // icons to the base by slot; these numbers must agree with viewIds and with the casts
        // below.
        super(bindingComponent, root, (MaterialButton) bindings[16], (ImageView) bindings[11], (ImageView) bindings[7],
                (ImageView) bindings[3], (LinearLayout) bindings[10], (ProgressBar) bindings[6],
                (ProgressBar) bindings[2], (TextInputLayout) bindings[13], (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[9], (TextView) bindings[12], (TextView) bindings[14]);
        this.usernameTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RegisterBinding.this.etUsername);
                SyraDorViewModel temp = RegisterBinding.this.mFormState;
                boolean formStateJavaLangObjectNull = false;
                // A null form state or a null username LiveData drops the typed text without
                // error.
                boolean formState1JavaLangObjectNull = ((temp) != null) ? true : false;
                formStateJavaLangObjectNull = formState1JavaLangObjectNull;
                if (formStateJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<String> usernameGetValue = temp.getUsername();
                    formStateJavaLangObjectNull = ((usernameGetValue) == null) ? false : true;
                    if (formStateJavaLangObjectNull) {
                        // This write makes username report a change (bit 0x8). The next pass sets
                        // the same text back, and TextViewBindingAdapter.setText skips that when
                        // the text already matches.
                        usernameGetValue.setValue(textValue);
                    }
                }
            }
        };
        this.mobileTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RegisterBinding.this.etMobileNumber);
                SyraDorViewModel temp = RegisterBinding.this.mFormState;
                boolean formStateJavaLangObjectNull = false;
                boolean formState1JavaLangObjectNull = ((temp) != null) ? true : false;
                formStateJavaLangObjectNull = formState1JavaLangObjectNull;
                if (formStateJavaLangObjectNull) {
                    // The mobile number field reads and writes getPassword(). This listener and
                    // the setText driven by bit 0x1 must use the same LiveData, or typed input and
                    // displayed text drift apart.
                    androidx.lifecycle.MutableLiveData<String> passwordGetValue = temp.getPassword();
                    formStateJavaLangObjectNull = ((passwordGetValue) == null) ? false : true;
                    if (formStateJavaLangObjectNull) {
                        passwordGetValue.setValue(textValue);
                    }
                }
            }
        };
        this.referralTextWatcher = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RegisterBinding.this.etReferralCode);
                SyraDorViewModel temp = RegisterBinding.this.mFormState;
                boolean formStateJavaLangObjectNull = false;
                boolean formState1JavaLangObjectNull = ((temp) != null) ? true : false;
                formStateJavaLangObjectNull = formState1JavaLangObjectNull;
                if (formStateJavaLangObjectNull) {
                    // Same null handling as the other listeners: with no model or no LiveData,
                    // nothing is written.
                    androidx.lifecycle.MutableLiveData<String> referralCodeGetValue = temp.getReferralCode();
                    formStateJavaLangObjectNull = ((referralCodeGetValue) == null) ? false : true;
                    if (formStateJavaLangObjectNull) {
                        referralCodeGetValue.setValue(textValue);
                    }
                }
            }
        };
        this.termsCheckedListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                // isChecked returns a primitive, so termsAccepted never receives null along this
                // path.
                boolean termAccepted = RegisterBinding.this.switchTerms.isChecked();
                SyraDorViewModel temp = RegisterBinding.this.mFormState;
                boolean formStateJavaLangObjectNull = false;
                boolean formState1JavaLangObjectNull = ((temp) != null) ? true : false;
                formStateJavaLangObjectNull = formState1JavaLangObjectNull;
                if (formStateJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<Boolean> tAcceptedGetValue = temp.getTermsAccepted();
                    formStateJavaLangObjectNull = ((tAcceptedGetValue) == null) ? false : true;
                    if (formStateJavaLangObjectNull) {
                        tAcceptedGetValue.setValue(termAccepted);
                    }
                }
            }
        };
        // -1 lasts only until the locked write below sets 0x200.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views; the views stay
        // reachable through the fields.
        this.ivSecondStageIcon.setTag(null);
        this.ivThirdStageIcon.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.etUsername = (TextInputEditText) bindings[1];
        this.etUsername.setTag(null);
        this.etMobileNumber = (TextInputEditText) bindings[4];
        this.etMobileNumber.setTag(null);
        this.etReferralCode = (TextInputEditText) bindings[5];
        this.etReferralCode.setTag(null);
        this.switchTerms = (Switch) bindings[8];
        this.switchTerms.setTag(null);
        this.pbFirstStage.setTag(null);
        this.pbSecondStage.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x200 alone selects every branch of executeBindings, since each mask there includes
            // it, and it also attaches the four inverse listeners.
            this.dirtyFlags = 0x200;
        }
        this.requestRebind();
    }

    static {
        // Slot numbers here must match the casts passed to the base constructor.
        viewIds.put(R.id.tilUsername, 9);
        viewIds.put(R.id.llCountryCodeRoot, 10);
        viewIds.put(R.id.ivCountryFlag, 11);
        viewIds.put(R.id.tvCountryCode, 12);
        viewIds.put(R.id.tilMobileNumber, 13);
        viewIds.put(R.id.tvSyraDorReferralCodeTitle, 14);
        viewIds.put(R.id.tilReferralCode, 15);
        viewIds.put(R.id.btnSyraDorSubmit, 16);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending.
            return this.dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object callbackArg, final int remaining) {
        // Local ids match the first argument of each updateLiveDataRegistration call: 0 password,
        // 1 referralAvailable, 2 isUsernameChecking, 3 username, 4 loadingState, 5 referralCode, 6
        // usernameAvailable, 7 termsAccepted.
        switch (localFieldId) {
            case 0:
                return onChangeFormStatePassword((androidx.lifecycle.MutableLiveData) callbackArg, remaining);
            case 1:
                return onChangeFormStateReferralAvailable((LiveData) callbackArg, remaining);
            case 2:
                return onChangeFormStateIsUsernameChecking((LiveData) callbackArg, remaining);
            case 3:
                return onChangeFormStateUsername((androidx.lifecycle.MutableLiveData) callbackArg, remaining);
            case 4:
                return onChangeFormStateLoadingState((LiveData) callbackArg, remaining);
            case 5:
                return onChangeFormStateReferralCode((androidx.lifecycle.MutableLiveData) callbackArg, remaining);
            case 6:
                return onChangeFormStateUsernameAvailable((LiveData) callbackArg, remaining);
            case 7:
                return onChangeFormStateTermsAccepted((androidx.lifecycle.MutableLiveData) callbackArg, remaining);
            // Unknown ids are ignored and report no change.
            default:
                return false;
        }
    }

    /**
     * Each handler of this kind sets its own bit only when remaining is 0 and returns true; any
     * other value leaves the flags untouched and returns false.
     */
    private boolean onChangeFormStatePassword(final androidx.lifecycle.MutableLiveData<String> formStatePassword, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 is part of mask 0x312, so a change in referral availability refreshes the second stage
     * icon.
     */
    private boolean onChangeFormStateReferralAvailable(final LiveData<Boolean> isReferralAvailable, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 is part of both 0x304 and 0x344, so a change refreshes the second progress bar and the
     * third stage icon.
     */
    private boolean onChangeFormStateIsUsernameChecking(final LiveData<Boolean> isUsernameChecking, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormStateUsername(final androidx.lifecycle.MutableLiveData<String> formStateUsername, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 is part of 0x310 and 0x312: the first progress bar and the second stage icon.
     */
    private boolean onChangeFormStateLoadingState(final LiveData<Boolean> isLoadingState, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormStateReferralCode(final androidx.lifecycle.MutableLiveData<String> referralCode, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 appears only in 0x344, the mask for the third stage icon.
     */
    private boolean onChangeFormStateUsernameAvailable(final LiveData<Boolean> isUsernameAvailable, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 re-reads termsAccepted and sets the switch again.
     */
    private boolean onChangeFormStateTermsAccepted(final androidx.lifecycle.MutableLiveData<Boolean> formStateTermsAccepted, final int remaining) {
        if (remaining == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFormState(final SyraDorViewModel formState) {
        // 0x100 is in every mask, so a new form state re-reads all the LiveData and moves each
        // observer to the new model. The listeners are not attached again, because 0x200 is not
        // set.
        this.mFormState = formState;
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int viewVisibilityContainsKey = 0;
        int viewVisibility = 0;
        int viewVisibility3 = 0;
        int checkingVisibility = 0;
        int loadingVisibility = 0;
        String formStatePasswordGetValue;
        boolean formStateIsUsernameCheckingGetValueThree2;
        String formStateUsernameGetValue;
        boolean formStateLoadingStateGetValueThree;
        String formStateReferralCodeGetValue;
        SyraDorViewModel temp;
        boolean formStateTermsAcceptedGetValueThree;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock; bits set during the pass schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        temp = this.mFormState;
        formStatePasswordGetValue = null;
        formStateIsUsernameCheckingGetValueThree2 = false;
        formStateUsernameGetValue = null;
        formStateLoadingStateGetValueThree = false;
        formStateReferralCodeGetValue = null;
        formStateTermsAcceptedGetValueThree = false;
        // 0x3ff covers every bit a caller can set, so this block runs on any pending change.
        if ((dirtyFlags & 0x3ff) != 0x0) {
            // 0x301 means the password changed, the form state was replaced, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x301) != 0x0) {
                LiveData<String> formStatePassword = null;
                if (temp != null) {
                    formStatePassword = temp.getPassword();
                }
                // Moves the observer on local id 0 to the current password LiveData. A null form
                // state leaves nothing observed there, and the field gets null text.
                this.updateLiveDataRegistration(0, formStatePassword);
                if (formStatePassword != null) {
                    formStatePasswordGetValue = (String) formStatePassword.getValue();
                }
            }
            if ((dirtyFlags & 0x344) != 0x0) {
                LiveData<Boolean> formStateIsUsernameChecking = null;
                if (temp != null) {
                    formStateIsUsernameChecking = temp.isUsernameChecking();
                }
                this.updateLiveDataRegistration(2, formStateIsUsernameChecking);
                // safeUnbox turns a null or unset value into false, so a missing model reads as
                // not checking.
                formStateIsUsernameCheckingGetValueThree2 = ViewDataBinding.safeUnbox(
                        formStateIsUsernameChecking != null ? (Boolean) formStateIsUsernameChecking.getValue() : null);
                if ((dirtyFlags & 0x304) != 0x0) {
                    dirtyFlags |= formStateIsUsernameCheckingGetValueThree2 ? 0x800 : 0x400;
                }
                if ((dirtyFlags & 0x344) != 0x0) {
                    // 0x100000 marks "not checking", the condition that allows usernameAvailable
                    // to be read further down.
                    dirtyFlags |= formStateIsUsernameCheckingGetValueThree2 ? 0x200000 : 0x100000;
                }
                // pbSecondStage gets GONE (8) when no username check is running and VISIBLE (0)
                // while one runs; for example, checking true gives 0.
                checkingVisibility = (dirtyFlags & 0x304) != 0x0 && !formStateIsUsernameCheckingGetValueThree2 ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x308) != 0x0) {
                LiveData<String> formStateUsername = null;
                if (temp != null) {
                    formStateUsername = temp.getUsername();
                }
                this.updateLiveDataRegistration(3, formStateUsername);
                if (formStateUsername != null) {
                    formStateUsernameGetValue = (String) formStateUsername.getValue();
                }
            }
            if ((dirtyFlags & 0x312) != 0x0) {
                LiveData<Boolean> formStateLoadingState = null;
                if (temp != null) {
                    formStateLoadingState = temp.getLoadingState();
                }
                this.updateLiveDataRegistration(4, formStateLoadingState);
                // A null or unset loading flag counts as not loading.
                formStateLoadingStateGetValueThree = ViewDataBinding.safeUnbox(
                        formStateLoadingState != null ? (Boolean) formStateLoadingState.getValue() : null);
                if ((dirtyFlags & 0x310) != 0x0) {
                    dirtyFlags |= formStateLoadingStateGetValueThree ? 0x8000 : 0x4000;
                }
                if ((dirtyFlags & 0x312) != 0x0) {
                    // 0x10000 marks "not loading", the condition for reading referralAvailable
                    // below.
                    dirtyFlags |= formStateLoadingStateGetValueThree ? 0x20000 : 0x10000;
                }
                // pbFirstStage is GONE when not loading and VISIBLE while loading.
                loadingVisibility = (dirtyFlags & 0x310) != 0x0 && !formStateLoadingStateGetValueThree ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x320) != 0x0) {
                LiveData<String> formStateReferralCode = null;
                if (temp != null) {
                    formStateReferralCode = temp.getReferralCode();
                }
                this.updateLiveDataRegistration(5, formStateReferralCode);
                if (formStateReferralCode != null) {
                    formStateReferralCodeGetValue = (String) formStateReferralCode.getValue();
                }
            }
            if ((dirtyFlags & 0x380) != 0x0) {
                LiveData<Boolean> formStateTermsAccepted = null;
                if (temp != null) {
                    formStateTermsAccepted = temp.getTermsAccepted();
                }
                this.updateLiveDataRegistration(7, formStateTermsAccepted);
                // An unset termsAccepted becomes false, so the switch shows as off.
                formStateTermsAcceptedGetValueThree = ViewDataBinding.safeUnbox(
                        formStateTermsAccepted != null ? (Boolean) formStateTermsAccepted.getValue() : null);
            }
        }
        // The referral flag is only read while not loading
        if ((dirtyFlags & 0x10000) != 0x0) {
            // While loading, this block is skipped and the observer on local id 1 stays as the
            // last pass left it.
            LiveData<Boolean> formStateReferralAvailable = null;
            if (temp != null) {
                formStateReferralAvailable = temp.getReferralAvailable();
            }
            this.updateLiveDataRegistration(1, formStateReferralAvailable);
            boolean formStateReferralAvailableGetValueThree = ViewDataBinding.safeUnbox(
                    formStateReferralAvailable != null ? (Boolean) formStateReferralAvailable.getValue() : null);
            if ((dirtyFlags & 0x10000) != 0x0) {
                dirtyFlags |= formStateReferralAvailableGetValueThree ? 0x2000 : 0x1000;
            }
            // The second stage icon is VISIBLE when a referral is available and GONE otherwise;
            // the loading check below can still override this.
            viewVisibility3 = !formStateReferralAvailableGetValueThree ? 0x8 : 0x0;
        }
        // The username availability is only read while no check is running
        if ((dirtyFlags & 0x100000) != 0x0) {
            // While a check runs, this block is skipped and the observer on local id 6 stays as
            // the last pass left it.
            LiveData<Boolean> formStateUsernameAvailable = null;
            if (temp != null) {
                formStateUsernameAvailable = temp.getUsernameAvailable();
            }
            this.updateLiveDataRegistration(6, formStateUsernameAvailable);
            boolean formStateUsernameAvailableGetValue = ViewDataBinding.safeUnbox(
                    formStateUsernameAvailable != null ? (Boolean) formStateUsernameAvailable.getValue() : null);
            if ((dirtyFlags & 0x100000) != 0x0) {
                dirtyFlags |= formStateUsernameAvailableGetValue ? 0x80000 : 0x40000;
            }
            // Candidate value for the third stage icon: VISIBLE only when the username is
            // available.
            viewVisibility = !formStateUsernameAvailableGetValue ? 0x8 : 0x0;
        }
        // Loading forces ivSecondStageIcon to GONE over the referral result. Worked cases: loading
        // true gives 8; loading false with referralAvailable true gives 0, and with false gives 8.
        if ((dirtyFlags & 0x312) != 0x0) {
            if (formStateLoadingStateGetValueThree) {
                viewVisibility3 = 0x8;
            }
        } else {
            viewVisibility3 = 0x0;
        }
        if ((dirtyFlags & 0x344) != 0x0) {
            // A running check hides the third stage icon; otherwise it follows usernameAvailable.
            // For example, checking false with available true gives 0 (VISIBLE).
            viewVisibilityContainsKey = !formStateIsUsernameCheckingGetValueThree2 ? viewVisibility : 0x8;
        }
        if ((dirtyFlags & 0x312) != 0x0) {
            this.ivSecondStageIcon.setVisibility(viewVisibility3);
        }
        if ((dirtyFlags & 0x344) != 0x0) {
            this.ivThirdStageIcon.setVisibility(viewVisibilityContainsKey);
        }
        if ((dirtyFlags & 0x308) != 0x0) {
            // The adapter skips the call when the text is unchanged, so the inverse listener's
            // write back to username does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, formStateUsernameGetValue);
        }
        // Inverse listeners are attached only on 0x200 passes (construction and invalidateAll),
        // not when the form state is swapped.
        if ((dirtyFlags & 0x200) != 0x0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, this.usernameTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNumber, null, null, null, this.mobileTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReferralCode, null, null, null, this.referralTextWatcher);
            // The switch's listener hands toggles to termsCheckedListener, which writes them to
            // formState.termsAccepted.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchTerms, null, this.termsCheckedListener);
        }
        if ((dirtyFlags & 0x301) != 0x0) {
            // Shows the getPassword() value in the mobile number field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNumber, formStatePasswordGetValue);
        }
        if ((dirtyFlags & 0x320) != 0x0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReferralCode, formStateReferralCodeGetValue);
        }
        if ((dirtyFlags & 0x380) != 0x0) {
            // The adapter only calls setChecked when the state differs, so the write-back from
            // termsCheckedListener does not toggle the switch again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchTerms, formStateTermsAcceptedGetValueThree);
        }
        if ((dirtyFlags & 0x310) != 0x0) {
            this.pbFirstStage.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x304) != 0x0) {
            this.pbSecondStage.setVisibility(checkingVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to 0x200 alone, which every mask includes.
            this.dirtyFlags = 0x200;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
