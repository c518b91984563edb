/*
 * Receives Firebase phone-auth events for SyraDorFragment and moves its registration form forward.
 * onCodeSent keeps the verification id on the view model, allows submitting, clears the first
 * input's error and shows the OTP input. onVerificationCompleted signs in with the credential and
 * hands the result to SignInCompleteListener id 4. onVerificationFailed allows submitting again
 * and shows a field error for an invalid number or an exceeded SMS quota. The callbacks use the
 * fragment's binding or requireActivity, both of which throw if the fragment's view or activity is
 * gone when Firebase calls back.
 */
package app.pridenex;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.welvirel.SyraDorFragment;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.internal.y_2;

import analytics.Analytics;

import app.databinding.ProgressFormBindingBase;
import databinding.FragmentOccRegisterBinding;

import app.reviews.SignInCompleteListener;

import app.logging.AppLogger;

public final class OccPhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    /**
     * The registration fragment whose view model, binding and activity every callback works on.
     */
    public final /* synthetic */ SyraDorFragment fragment;

    public OccPhoneVerificationCallbacks(SyraDorFragment syraDorFragment) {
        super();
        this.fragment = syraDorFragment;
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onCodeSent(String str, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        // Firebase supplies a non-null verification id, and the check fails fast if it does not.
        Intrinsics.checkNotNullParameter(str, "verificationId");
        AppLogger.INSTANCE.logError(Intrinsics.stringPlus("onCodeSent:", str));
        Analytics.getInstance().log(Intrinsics.stringPlus("SyraDorFragment - onCodeSent - resendToken: " + forceResendingToken + " - storedVerificationId: ", str));
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.logError("resendToken: " + forceResendingToken + " - storedVerificationId: " + str);
        // The verification id is stored in the view model's pendingEmail field. The resend token
        // is only logged and is not kept anywhere by this class.
        this.fragment.getViewModel().pendingEmail = str;
        y_2.j(this.fragment, "SMS sent");
        // Set only after the code is sent, so the user can submit the OTP that is on its way.
        this.fragment.getViewModel().setCanSubmit(true);
        FragmentOccRegisterBinding progressFormBindingBase = this.fragment.binding;
        if (progressFormBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clears any invalid-number or quota error left on the field by an earlier failed attempt.
        progressFormBindingBase.firstInputLayout.setError(null);
        this.fragment.showOtpInput();
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        Intrinsics.checkNotNullParameter(phoneAuthCredential, "credential");
        Analytics.getInstance().log("OccSyraDorFragment - onVerificationCompleted");
        AppLogger.INSTANCE.logError(Intrinsics.stringPlus("onVerificationCompleted:", phoneAuthCredential));
        SyraDorFragment syraDorFragment = this.fragment;
        // Because the completion listener is registered against the activity, the Tasks API
        // removes it when that activity stops. requireActivity throws if the fragment is detached.
        FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential).addOnCompleteListener(syraDorFragment.requireActivity(), new SignInCompleteListener(syraDorFragment, 4));
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onVerificationFailed(FirebaseException firebaseException) {
        // Submitting is allowed again for every failure. Exception types not matched below leave
        // the field error unchanged and are not logged.
        this.fragment.getViewModel().setCanSubmit(true);
        // An invalid-credentials exception is taken to mean that the phone number itself was
        // rejected.
        if (firebaseException instanceof FirebaseAuthInvalidCredentialsException) {
            FragmentOccRegisterBinding progressFormBindingBase = this.fragment.binding;
            if (progressFormBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            progressFormBindingBase.firstInputLayout.setError(this.fragment.getString(R.string.occ_sms_number_invalid_error_message));
            Analytics.getInstance().log("OccSyraDorFragment - onVerificationFailed - That appears to be an invalid number");
        } else if (firebaseException instanceof FirebaseTooManyRequestsException) {
            FragmentOccRegisterBinding progressFormBindingBase2 = this.fragment.binding;
            if (progressFormBindingBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            progressFormBindingBase2.firstInputLayout.setError(this.fragment.getString(R.string.occ_sms_too_many_requests_error_message));
            Analytics.getInstance().log("OccSyraDorFragment - onVerificationFailed - The SMS quota for the project has been exceeded");
        }
    }
}
