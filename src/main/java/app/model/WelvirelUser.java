/*
 * Holds a user profile: a multiplier, a referral count and code, a phone number in two parts, a
 * country code, a username and two optional identifiers. The object is immutable. equals, hashCode
 * and toString each cover all nine fields in declaration order, so equal users always hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class WelvirelUser {
    public final double multiplier;
    public final int numberOfReferrals;
    public final String referralCode;
    public final String mobileNumber;
    public final String dialingCode;
    public final String countryCode;
    public final String username;
    public final String verificationId;
    public final String firebaseUid;

    /**
     * A null in any of the five checked strings makes the constructor throw before assignment.
     * verificationId and firebaseUid may be null, and multiplier and numberOfReferrals have no
     * range check.
     */
    public WelvirelUser(double multiplier, int numberOfReferrals, String referralCode, String mobileNumber, String dialingCode, String countryCode, String username, String verificationId, String firebaseUid) {
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(dialingCode, "dialingCode");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(username, "username");
        this.multiplier = multiplier;
        this.numberOfReferrals = numberOfReferrals;
        this.referralCode = referralCode;
        this.mobileNumber = mobileNumber;
        this.dialingCode = dialingCode;
        this.countryCode = countryCode;
        this.username = username;
        this.verificationId = verificationId;
        this.firebaseUid = firebaseUid;
    }

    /**
     * The dialing code is prefixed with no separator, so "+44" and "123" give "+44123". Neither
     * part is trimmed or validated.
     */
    public final String getFullMobileNumber() {
        return (this.dialingCode + this.mobileNumber);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WelvirelUser)) {
                return false;
            }
            WelvirelUser welvirelUser = (WelvirelUser) other;
            // Boxed comparison uses Double.equals, so NaN multipliers match each other while 0.0
            // and -0.0 do not.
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
            if (!Intrinsics.areEqual(this.firebaseUid, welvirelUser.firebaseUid)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Polynomial hash with factor 31: each step adds the next field's hash to the running
        // value and multiplies by 31, wrapping on int overflow.
        int result = Double.hashCode(this.multiplier) * 31;
        result = (Integer.hashCode(this.numberOfReferrals) + result) * 31;
        result = (this.referralCode.hashCode() + result) * 31;
        result = (this.mobileNumber.hashCode() + result) * 31;
        result = (this.dialingCode.hashCode() + result) * 31;
        result = (this.countryCode.hashCode() + result) * 31;
        result = (this.username.hashCode() + result) * 31;
        String verificationId = this.verificationId;
        // Null optional identifiers contribute 0, consistent with equals treating two nulls as
        // equal, so hashing never fails on them.
        result = (result + (verificationId == null ? 0 : verificationId.hashCode())) * 31;
        String firebaseUid = this.firebaseUid;
        return result + (firebaseUid != null ? firebaseUid.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text contains mobileNumber, dialingCode and both identifiers in full, so anything
        // that prints this object prints those values too.
        return ("WelvirelUser(multiplier=" + this.multiplier + ", numberOfReferrals=" + this.numberOfReferrals + ", referralCode=" + this.referralCode + ", mobileNumber=" + this.mobileNumber + ", dialingCode=" + this.dialingCode + ", countryCode=" + this.countryCode + ", username=" + this.username + ", verificationId=" + this.verificationId + ", firebaseUid=" + this.firebaseUid + ')');
    }
}
