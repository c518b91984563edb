// Stand-in storage for Firestore documents and Realtime Database values (their servers can't be
// had here), shared by the Firestore and Database stand-ins and the backend stand-in. A change is
// handed to the path's listeners on the main thread.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class Documents {
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static final Map<String, List<Consumer<Object>>> LISTENERS = new HashMap<>();

    private Documents() {
    }

    public static synchronized Object get(String path) {
        return VALUES.get(path);
    }

    /** Stores the value at the path (null deletes it) and tells the path's listeners. */
    public static synchronized void set(String path, Object value) {
        if (value == null) {
            VALUES.remove(path);
        } else {
            VALUES.put(path, value);
        }
        for (Consumer<Object> listener : new ArrayList<>(LISTENERS.getOrDefault(path, new ArrayList<>()))) {
            new Handler(Looper.getMainLooper()).post(() -> listener.accept(value));
        }
    }

    /** Adds a listener that gets the path's value now and after each change. */
    public static synchronized void listen(String path, Consumer<Object> listener) {
        LISTENERS.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        Object value = VALUES.get(path);
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(value));
    }

    public static synchronized void unlisten(String path, Consumer<Object> listener) {
        LISTENERS.getOrDefault(path, new ArrayList<>()).remove(listener);
    }
}
