/*
 * Holds one immutable winner record. equals and hashCode both cover all five fields in the same
 * order, so equal items always hash alike and work as set elements or map keys.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class OwlWinnersItem {
    public final String username;
    public final long timestamp;
    public final double welvirelAmount;
    public final String userCountryCode;
    public final int userMultiplier;

    /**
     * A null username or userCountryCode makes the Kotlin parameter check throw before any field
     * is set. The numeric fields have no range check.
     */
    public OwlWinnersItem(String username, long timestamp, double welvirelAmount, String userCountryCode, int userMultiplier) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userCountryCode, "userCountryCode");
        this.username = username;
        this.timestamp = timestamp;
        this.welvirelAmount = welvirelAmount;
        this.userCountryCode = userCountryCode;
        this.userMultiplier = userMultiplier;
    }

    @Override
    public boolean equals(Object other) {
        boolean sameMultiplier;
        if (this != other) {
            if (other instanceof OwlWinnersItem) {
                OwlWinnersItem owlWinnersItem = (OwlWinnersItem) other;
                if (!Intrinsics.areEqual(this.username, owlWinnersItem.username)) {
                    return false;
                }
                if (this.timestamp != owlWinnersItem.timestamp) {
                    return false;
                }
                // Boxed comparison goes through Double.equals, so two NaN amounts count as equal
                // while 0.0 and -0.0 do not, unlike the primitive == operator.
                if (!Intrinsics.areEqual(Double.valueOf(this.welvirelAmount), Double.valueOf(owlWinnersItem.welvirelAmount))) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userCountryCode, owlWinnersItem.userCountryCode)) {
                    return false;
                }
                if (this.userMultiplier == owlWinnersItem.userMultiplier) {
                    sameMultiplier = true;
                } else {
                    sameMultiplier = false;
                }
                if (!sameMultiplier) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The running value is multiplied by 31 before each next field's hash is added. For hashes
        // h1 to h5 this gives (((h1*31+h2)*31+h3)*31+h4)*31+h5, with int overflow wrapping
        // silently.
        int result = this.username.hashCode() * 31;
        result = (Long.hashCode(this.timestamp) + result) * 31;
        result = (Double.hashCode(this.welvirelAmount) + result) * 31;
        result = (this.userCountryCode.hashCode() + result) * 31;
        return Integer.hashCode(this.userMultiplier) + result;
    }

    @Override
    public String toString() {
        return ("OwlWinnersItem(username=" + this.username + ", timestamp=" + this.timestamp + ", welvirelAmount=" + this.welvirelAmount + ", userCountryCode=" + this.userCountryCode + ", userMultiplier=" + this.userMultiplier + ')');
    }
}
