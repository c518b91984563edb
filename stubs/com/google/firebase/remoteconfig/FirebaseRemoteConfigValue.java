// Stand-in for Firebase Remote Config's value (see FirebaseRemoteConfig): a missing key reads as
// "" and 0; asLong() throws on a value that is not a number.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public long asLong() {
        return value.isEmpty() ? 0L : Long.parseLong(value.trim());
    }
}
