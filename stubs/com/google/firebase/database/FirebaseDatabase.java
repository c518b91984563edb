// Stand-in for the Firebase Realtime Database (not served here): values live in standin.Documents
// under the database URL and the path; goOffline() makes the writes that onDisconnect() set up.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    final String url;
    private final List<Runnable> onDisconnect = new ArrayList<>();

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("default");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return INSTANCES.computeIfAbsent(url, FirebaseDatabase::new);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void onDisconnect(Runnable write) {
        onDisconnect.add(write);
    }

    public synchronized void goOffline() {
        onDisconnect.forEach(Runnable::run);
        onDisconnect.clear();
    }

    public void goOnline() {
    }
}
