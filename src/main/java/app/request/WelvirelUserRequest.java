/*
 * Holds the rewards user's phone number, dialing and country codes, verification id and Firebase
 * uid for a Cloud Function request; Gson names each field by its @SerializedName key.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

/** The stored rewards user as a Cloud Function request names it (getWelvirel's "user"). */
public final class WelvirelUserRequest {
    @SerializedName("mobile_number")
    public final String mobileNumber;
    @SerializedName("dialing_code")
    public final String dialingCode;
    @SerializedName("country_code")
    public final String countryCode;
    @SerializedName("verification_id")
    public final String verificationId;
    @SerializedName("firebase_uid")
    public final String firebaseUid;

    /**
     * Each field is set once here; a null argument stays null, and Gson's default settings leave
     * null fields out.
     */
    public WelvirelUserRequest(String mobileNumber, String dialingCode, String countryCode, String verificationId, String firebaseUid) {
        this.mobileNumber = mobileNumber;
        this.dialingCode = dialingCode;
        this.countryCode = countryCode;
        this.verificationId = verificationId;
        this.firebaseUid = firebaseUid;
    }
}
