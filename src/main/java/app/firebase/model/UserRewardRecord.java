package app.firebase.model;

import com.google.gson.annotations.SerializedName;

/**
 * A read-only record filled by Gson. Here the amount is a double and the multiplier an int, unlike
 * the double multiplier in WelvirelUser.
 */
public final class UserRewardRecord {

    @SerializedName("username")
    private String username;

    @SerializedName("welvirel_amount")
    private double welvirelAmount;

    @SerializedName("user_country_code")
    private String userCountryCode;

    @SerializedName("user_multiplier")
    private int userMultiplier;

    @SerializedName("timestamp")
    private long timestamp;

    public final double getWelvirelAmount() {
        return this.welvirelAmount;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getUserCountryCode() {
        return this.userCountryCode;
    }

    public final int getUserMultiplier() {
        return this.userMultiplier;
    }

    public final String getUsername() {
        return this.username;
    }
}
