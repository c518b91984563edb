// Stand-in for Firebase Auth (not served here): phone verification. A well-formed number gets a
// text message whose code standin.PhoneAuthStore keeps (a test reads it there); a malformed one
// fails, and so does a number asked for more than five times within an hour. Callbacks run on
// the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.PhoneAuthStore;

public class PhoneAuthProvider {
    private static final Map<String, List<Long>> REQUESTS = new HashMap<>();

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String number = options.phoneNumber.replaceAll("[ ()-]", "");
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.")));
            return;
        }
        long now = System.currentTimeMillis();
        List<Long> times;
        synchronized (REQUESTS) {
            times = REQUESTS.computeIfAbsent(number, n -> new ArrayList<>());
            times.removeIf(t -> t < now - 3600000L);
            times.add(now);
        }
        if (times.size() > 5) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseTooManyRequestsException("We have blocked all requests from this device due to unusual activity. Try again later.")));
            return;
        }
        String verificationId = PhoneAuthStore.startVerification(number);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
