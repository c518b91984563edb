// Stand-in for Firebase Auth (not served here): the signed-in user of a phone number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import standin.PhoneAuthStore;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public FirebaseApp getFirebaseApp() {
        return FirebaseApp.getInstance();
    }

    /** Deletes the user's account and signs it out. */
    public Task<Void> delete() {
        PhoneAuthStore.deleteUid(uid);
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }
}
