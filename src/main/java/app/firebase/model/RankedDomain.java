/*
 * Pairs a domain string with an integer rank read from JSON. Two instances are equal only when
 * both rank and domain match. toString returns only the domain, so string concatenation or logging
 * shows the bare domain without its rank.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RankedDomain {

    @SerializedName("rank")
    private int rank;

    @SerializedName("domain")
    private String domain;

    public final String getDomain() {
        return this.domain;
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankedDomain)) {
            return false;
        }
        RankedDomain rankedDomain = (RankedDomain) obj;
        if (this.rank != rankedDomain.rank) {
            return false;
        }
        return Intrinsics.areEqual(this.domain, rankedDomain.domain);
    }

    @Override
    public final int hashCode() {
        // Example: rank 2 gives Integer.hashCode(2) * 31 = 62, plus the domain's hash. domain is
        // dereferenced, so it must be set.
        return this.domain.hashCode() + (Integer.hashCode(this.rank) * 31);
    }

    @Override
    public final String toString() {
        return this.domain;
    }
}
