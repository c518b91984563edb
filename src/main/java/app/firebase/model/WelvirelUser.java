/*
 * Holds a user profile read from JSON: a double multiplier, a referral count and code, a mobile
 * number with dialing and country codes, a username, a verification id and a Firebase UID. Gson
 * fills the fields and the getters read them back. equals, hashCode and toString each cover all
 * nine fields in declaration order.
 */
package app.firebase.model;


import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;


public final class WelvirelUser {

    /**
     * A double here, while UserRewardRecord stores its multiplier as an int.
     */
    @SerializedName("multiplier")
    private double multiplier;

    @SerializedName("number_of_referrals")
    private int numberOfReferrals;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("dialing_code")
    private String dialingCode;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("username")
    private String username;

    /**
     * verificationId and firebaseUid are the only fields hashCode treats as possibly null.
     */
    @SerializedName("verification_id")
    private String verificationId;

    @SerializedName("firebase_uid")
    private String firebaseUid;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getDialingCode() {
        return this.dialingCode;
    }

    public final String getFirebaseUid() {
        return this.firebaseUid;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final double getMultiplier() {
        return this.multiplier;
    }

    public final int getNumberOfReferrals() {
        return this.numberOfReferrals;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getVerificationId() {
        return this.verificationId;
    }

    /**
     * Returns false at the first differing field. Strings are compared with null-safe
     * Intrinsics.areEqual, and numberOfReferrals with !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelvirelUser)) {
            return false;
        }
        WelvirelUser welvirelUser = (WelvirelUser) obj;
        // Boxed comparison goes through Double.equals, so NaN equals NaN and 0.0 differs from
        // -0.0.
        if (!Intrinsics.areEqual(Double.valueOf(this.multiplier), Double.valueOf(welvirelUser.multiplier))) {
            return false;
        }
        if (this.numberOfReferrals != welvirelUser.numberOfReferrals) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referralCode, welvirelUser.referralCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNumber, welvirelUser.mobileNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialingCode, welvirelUser.dialingCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, welvirelUser.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, welvirelUser.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verificationId, welvirelUser.verificationId)) {
            return false;
        }
        return Intrinsics.areEqual(this.firebaseUid, welvirelUser.firebaseUid);
    }

    @Override
    public final int hashCode() {
        // Double.hashCode folds the 64 bits of the value into an int before the 31-multiplier
        // chain starts.
        int hashCode = Double.hashCode(this.multiplier) * 31;
        int referralsHash = (hashCode + this.numberOfReferrals) * 31;
        // referralCode, mobileNumber, dialingCode, countryCode and username are dereferenced
        // directly, so all five must be set.
        int referralCodeHash = (referralsHash + this.referralCode.hashCode()) * 31;
        int mobileHash = (referralCodeHash + this.mobileNumber.hashCode()) * 31;
        int dialingHash = (mobileHash + this.dialingCode.hashCode()) * 31;
        int countryHash = (dialingHash + this.countryCode.hashCode()) * 31;
        int usernameHash = (countryHash + this.username.hashCode()) * 31;
        String str = this.verificationId;
        // A null verificationId or firebaseUid contributes 0 instead of throwing.
        int hashCode2 = (usernameHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.firebaseUid;
        // The last field is added without a trailing multiply, following the same order as equals.
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output label FmWelvirelUser differs from the class name. Null strings print as
        // "null".
        StringBuilder sb = new StringBuilder("FmWelvirelUser(multiplier=");
        sb.append(this.multiplier);
        sb.append(", numberOfReferrals=");
        sb.append(this.numberOfReferrals);
        sb.append(", referralCode=");
        sb.append(this.referralCode);
        sb.append(", mobileNumber=");
        sb.append(this.mobileNumber);
        sb.append(", dialingCode=");
        sb.append(this.dialingCode);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", verificationId=");
        sb.append(this.verificationId);
        sb.append(", firebaseUid=");
        // firebaseUid and the closing parenthesis are chained onto the builder, and the result is
        // returned.
        return sb.append(this.firebaseUid).append(')').toString();
    }
}
