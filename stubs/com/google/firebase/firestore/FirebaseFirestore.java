// Stand-in for Cloud Firestore (not served here): documents live in standin.Documents, where the
// backend stand-in writes them (a giveaway round's winner: OwlccumulatorWinners/{dialing code and
// mobile number, digits only}).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(path, path.substring(path.lastIndexOf('/') + 1));
    }
}
