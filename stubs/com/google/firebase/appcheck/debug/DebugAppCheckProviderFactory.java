// Stand-in for Firebase App Check (not served here): attestation by a debug token.
package com.google.firebase.appcheck.debug;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class DebugAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final DebugAppCheckProviderFactory INSTANCE = new DebugAppCheckProviderFactory();

    public static DebugAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }
}
