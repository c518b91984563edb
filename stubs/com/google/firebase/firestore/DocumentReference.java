// Stand-in for Cloud Firestore (not served here): one document, kept in standin.Documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.function.Consumer;

import standin.Documents;

public class DocumentReference {
    private final String path;
    private final String id;

    DocumentReference(String path, String id) {
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    @SuppressWarnings("unchecked")
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, (Map<String, Object>) Documents.get(path)));
    }

    public Task<Void> set(Map<String, Object> data) {
        Documents.set(path, data);
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        // The error argument is always null here; Firebase passes an exception when a listen
        // fails.
        Consumer<Object> consumer = value -> listener.onEvent(new DocumentSnapshot(id, (Map<String, Object>) value), null);
        Documents.listen(path, consumer);
        return () -> Documents.unlisten(path, consumer);
    }
}
