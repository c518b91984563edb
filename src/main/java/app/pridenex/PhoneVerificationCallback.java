/*
 * Handles the three Firebase phone-verification callbacks for the SMS verification fragment it is
 * built with. When verification completes on its own, it signs in with the credential and passes
 * the result to a TaskResultHandler. A failure re-enables the fragment's next button, and for an
 * invalid number or an exceeded SMS quota it also shows a toast and logs the reason. Once a code
 * is sent, the verification id goes onto the fragment's view model.
 */
package app.pridenex;

import android.widget.Toast;

import analytics.Analytics;

import app.databinding.LoginSmsBindingBase;
import app.logging.AppLogger;
import app.syrador.SyraDorViewModel;
import app.viewmodel.handlers.TaskResultHandler;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.welvirel.OccSmsVerificationFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.internal.y_2;

public final class PhoneVerificationCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final OccSmsVerificationFragment fragment;

    public PhoneVerificationCallback(OccSmsVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.a_2
    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        // The SMS code itself is not written to the log, only whether one was received.
        Analytics.logger().log("OccSmsVerificationFragment - onVerificationCompleted - credential: smsCode("
                + (phoneAuthCredential.getSmsCode() != null ? "***" : "null") + ')');
        AppLogger.INSTANCE.logError("onVerificationCompleted:" + phoneAuthCredential);
        OccSmsVerificationFragment fragment = this.fragment;
        // The listener is bound to the fragment's activity, so Play services removes it when that
        // activity stops. requireActivity throws IllegalStateException if the fragment is detached
        // when this runs.
        FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential).addOnCompleteListener(fragment.requireActivity(), new TaskResultHandler(fragment, 3));
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.a_2
    public final void onVerificationFailed(com.google.firebase.FirebaseException exception) {
        String invalidNumberMessage;
        String quotaMessage;
        String logMessage;
        OccSmsVerificationFragment fragment = this.fragment;
        LoginSmsBindingBase binding = fragment.binding;
        // Re-enabled before the exception type is checked, so every failure type re-enables it,
        // including those that show no message.
        binding.btnNext.setEnabled(true);
        if (exception instanceof com.google.firebase.auth.FirebaseAuthInvalidCredentialsException) {
            invalidNumberMessage = fragment.getString(R.string.occ_sms_number_invalid_error_message);
            // The toast uses the application context and is wrapped in try/catch, so a failure to
            // show it is only printed and the analytics log below still runs.
            try {
                Toast.makeText(FennotorApp.appContext, invalidNumberMessage, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            logMessage = "OccSmsVerificationFragment - onVerificationFailed - That appears to be an invalid number";
        } else if (exception instanceof com.google.firebase.FirebaseTooManyRequestsException) {
            quotaMessage = fragment.getString(R.string.occ_sms_too_many_requests_error_message);
            try {
                Toast.makeText(FennotorApp.appContext, quotaMessage, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            logMessage = "OccSmsVerificationFragment - onVerificationFailed - The SMS quota for the project has been exceeded";
        } else {
            // Any other exception type returns here with no toast and no analytics entry.
            return;
        }
        Analytics.logger().log(logMessage);
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.a_2
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        AppLogger.INSTANCE.logError("onCodeSent:" + verificationId);
        AppLogger.INSTANCE.logError("resendToken: " + forceResendingToken + " - storedVerificationId: " + verificationId);
        Analytics.logger().log("OccSmsVerificationFragment - onCodeSent - resendToken: " + forceResendingToken + " - storedVerificationId: " + verificationId);
        OccSmsVerificationFragment fragment = this.fragment;
        SyraDorViewModel viewModel = fragment.getViewModel();
        // The verification id is kept in the view model field pendingEmail, while the resend token
        // is only written to the logs.
        viewModel.pendingEmail = verificationId;
        y_2.j(fragment, "SMS sent");
    }
}
