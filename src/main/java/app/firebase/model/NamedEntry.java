/*
 * Wraps a single name string read by Gson from the JSON field name.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

public final class NamedEntry {

    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }
}
