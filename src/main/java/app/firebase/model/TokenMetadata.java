/*
 * Describes a token as read from JSON: name, image and url strings plus a list of extension
 * strings. It has only getters and no equals override, so two instances compare by identity.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TokenMetadata {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    @SerializedName("extensions")
    private List<String> extensions;

    public final List<String> getExtensions() {
        return this.extensions;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }
}
