/*
 * Records the end of an accrual as its id, a Welvirel value and the user multiplier, with value
 * equality across all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for an ended accrual. welvirel is not null-checked here, but hashCode calls its
 * hashCode, so hashing needs it non-null.
 */
public final class WelvirelEndEvent {
    public final String welvirelId;
    public final Welvirel welvirel;
    public final double welvirelUserMultiplier;

    /**
     * Only welvirelId is null-checked. A null welvirel is accepted, and equals still works because
     * areEqual treats two nulls as equal.
     */
    public WelvirelEndEvent(String welvirelId, Welvirel welvirel, double welvirelUserMultiplier) {
        Intrinsics.checkNotNullParameter(welvirelId, "welvirelId");
        this.welvirelId = welvirelId;
        this.welvirel = welvirel;
        this.welvirelUserMultiplier = welvirelUserMultiplier;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WelvirelEndEvent)) {
                return false;
            }
            WelvirelEndEvent welvirelEndEvent = (WelvirelEndEvent) other;
            if (!Intrinsics.areEqual(this.welvirelId, welvirelEndEvent.welvirelId)) {
                return false;
            }
            // Welvirel equality compares both timestamps, the hourly rate and the whole rate list.
            // Two events with the same id therefore differ if any of those differ.
            if (!Intrinsics.areEqual(this.welvirel, welvirelEndEvent.welvirel)) {
                return false;
            }
            // Multipliers compare through Double.equals, so NaN matches NaN while 0.0 and -0.0 are
            // unequal.
            if (!Intrinsics.areEqual(Double.valueOf(this.welvirelUserMultiplier), Double.valueOf(welvirelEndEvent.welvirelUserMultiplier))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return Double.hashCode(this.welvirelUserMultiplier) + ((this.welvirel.hashCode() + (this.welvirelId.hashCode() * 31)) * 31);
    }

    public String toString() {
        return ("WelvirelEndEvent(welvirelId=" + this.welvirelId + ", welvirel=" + this.welvirel + ", welvirelUserMultiplier=" + this.welvirelUserMultiplier + ')');
    }
}
