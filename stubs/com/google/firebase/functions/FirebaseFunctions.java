// Stand-in for Firebase Functions (not served here): the callable-functions client. A call encodes
// its data as JSON, as the real client does on the wire, and hands it to the backend stand-in
// standin.FunctionsBackend on this machine; the reply comes back as maps, lists and plain values,
// and an error reply fails the task with a FirebaseFunctionsException.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.FunctionsBackend;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the app; Firebase keeps one client per app.
     */
    public static FirebaseFunctions getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /**
     * Runs the backend on the calling thread and returns a finished task; Firebase completes it
     * later from an HTTPS request.
     */
    Task<HttpsCallableResult> call(String name, Object data) {
        try {
            JsonElement reply = FunctionsBackend.call(name, encode(data));
            return Tasks.forResult(new HttpsCallableResult(decode(reply)));
        } catch (FunctionsBackend.Failure failure) {
            FirebaseFunctionsException.Code code = FirebaseFunctionsException.Code.valueOf(failure.status);
            return Tasks.forException(new FirebaseFunctionsException(failure.getMessage(), code, failure.details));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseFunctionsException(String.valueOf(e.getMessage()), FirebaseFunctionsException.Code.INTERNAL, null));
        }
    }

    static JsonElement encode(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return JsonNull.INSTANCE;
        }
        // A Long goes out as a plain number here; the Firebase client sends it as a typed object
        // holding the value as a string.
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof CharSequence || value instanceof Character) {
            return new JsonPrimitive(value.toString());
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JsonParser.parseString(value.toString());
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Object keys must be strings.");
                }
                object.add((String) entry.getKey(), encode(entry.getValue()));
            }
            return object;
        }
        JsonArray array = new JsonArray();
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                array.add(encode(item));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                array.add(encode(Array.get(value, i)));
            }
            return array;
        }
        throw new IllegalArgumentException("Object cannot be encoded in JSON: " + value);
    }

    static Object decode(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // Such a typed Long object comes back as a map here, since this stub does not unwrap it as
        // Firebase does.
        if (value.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), decode(entry.getValue()));
            }
            return map;
        }
        if (value.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(decode(item));
            }
            return list;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        String number = primitive.getAsString();
        if (number.contains(".") || number.contains("e") || number.contains("E")) {
            return primitive.getAsDouble();
        }
        long whole = primitive.getAsLong();
        return whole == (int) whole ? (Object) (int) whole : (Object) whole;
    }
}
