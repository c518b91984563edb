// Stand-in for Firebase App Check (not served here): keeps the installed attestation source. The
// stand-in backend takes calls without attestation, as no Play Integrity service runs here.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public static FirebaseAppCheck getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
