/*
 * Ranked domain record with a nullable Integer id; equality and hash combine id, rank and domain.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class MostVisitedWebsite {
    public final String domain;
    public final Integer id;
    public final int rank;

    public MostVisitedWebsite(Integer id, int rank, String domain) {
        // Only domain is null-checked; id may be null, and rank is a primitive.
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.id = id;
        this.rank = rank;
        this.domain = domain;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MostVisitedWebsite)) {
            return false;
        }
        MostVisitedWebsite mostVisitedWebsite = (MostVisitedWebsite) obj;
        // id goes through Intrinsics.areEqual, so two null ids match.
        return Intrinsics.areEqual(this.id, mostVisitedWebsite.id) && this.rank == mostVisitedWebsite.rank && Intrinsics.areEqual(this.domain, mostVisitedWebsite.domain);
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // Example: id null, rank 3 and domain "a" give (0*31 + 3)*31 + 97 = 190, with rank added
        // raw.
        return ((id == null ? 0 : id.hashCode()) * 31 + this.rank) * 31 + this.domain.hashCode();
    }

    @Override
    public final String toString() {
        return "DbMostVisitedWebsite(id=" + this.id + ", rank=" + this.rank + ", domain=" + this.domain + ')';
    }
}
