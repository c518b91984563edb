/*
 * Pairs a display name with a destination URL, both read by Gson from JSON; RewardOffers keeps a
 * list of these.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

public final class NavigationLink {

    @SerializedName("name")
    private String name;

    @SerializedName("destination_url")
    private String destinationUrl;

    public final String getDestinationUrl() {
        return this.destinationUrl;
    }

    public final String getName() {
        return this.name;
    }
}
