/*
 * Bundles a Welvirel with its id and a per-user double multiplier. The JSON keys are the
 * owlccumulator names rather than the field names, so fields can be renamed while the keys must
 * stay.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

public final class WelvirelSummary {

    @SerializedName("owlccumulator_id")
    private String welvirelId;

    @SerializedName("owlccumulator_user_multiplier")
    private double welvirelUserMultiplier;

    @SerializedName("owlccumulator")
    private Welvirel welvirel;

    public final Welvirel getWelvirel() {
        return this.welvirel;
    }

    public final String getWelvirelId() {
        return this.welvirelId;
    }

    public final double getWelvirelUserMultiplier() {
        return this.welvirelUserMultiplier;
    }
}
