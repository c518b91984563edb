// Stand-in for the Firebase Realtime Database (not served here): writes that the database makes
// when this client goes offline.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class OnDisconnect {
    private final DatabaseReference reference;

    OnDisconnect(DatabaseReference reference) {
        this.reference = reference;
    }

    public Task<Void> setValue(Object value) {
        reference.database.onDisconnect(() -> reference.setValue(value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        reference.database.onDisconnect(() -> reference.updateChildren(update));
        return Tasks.forResult(null);
    }
}
