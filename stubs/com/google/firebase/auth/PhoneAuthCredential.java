// Stand-in for Firebase Auth (not served here): a phone verification's id and the code typed for it.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential(" + verificationId + ")";
    }
}
