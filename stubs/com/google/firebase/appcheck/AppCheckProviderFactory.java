// Stand-in for Firebase App Check (not served here): a source of app attestation.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
