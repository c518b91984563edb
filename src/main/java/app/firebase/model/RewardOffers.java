/*
 * Holds an offer set read from JSON: an id, a remaining count, and a list of NavigationLink items,
 * each one a name with a destination URL. The getters return the stored list itself, and the class
 * defines no equality of its own.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RewardOffers {

    @SerializedName("id")
    private String id;

    @SerializedName("remaining")
    private int remaining;

    @SerializedName("items")
    private List<NavigationLink> items;

    public final String getId() {
        return this.id;
    }

    public final List<NavigationLink> getItems() {
        return this.items;
    }

    public final int getRemaining() {
        return this.remaining;
    }
}
