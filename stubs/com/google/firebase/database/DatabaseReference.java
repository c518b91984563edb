// Stand-in for the Firebase Realtime Database (not served here): a path whose values live in
// standin.Documents, one entry a path.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import standin.Documents;

public class DatabaseReference {
    final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public Task<Void> setValue(Object value) {
        // A map is written leaf by leaf, leaving other children in place, whereas Firebase's
        // setValue replaces the whole node.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                child(String.valueOf(entry.getKey())).setValue(entry.getValue());
            }
        } else {
            Documents.set(database.url + path, value);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        return setValue(update);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(this);
    }
}
