package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are mutable, and hashCode calls hashCode on each with no null check. Assigning null
 * to either later makes hashCode throw NullPointerException.
 */
public final class NftThemeOwlGift {
    public String iapProductId;
    public String owlName;

    public NftThemeOwlGift(final String iapProductId, final String owlName) {
        Intrinsics.checkNotNullParameter(iapProductId, "iapProductId");
        Intrinsics.checkNotNullParameter(owlName, "owlName");
        this.iapProductId = iapProductId;
        this.owlName = owlName;
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NftThemeOwlGift)) {
            return false;
        }
        NftThemeOwlGift other = (NftThemeOwlGift) object;
        if (!Intrinsics.areEqual(this.iapProductId, other.iapProductId)) {
            return false;
        }
        return Intrinsics.areEqual(this.owlName, other.owlName);
    }

    /**
     * Result is iapProductId's hash times 31 plus owlName's hash.
     */
    @Override
    public final int hashCode() {
        return this.owlName.hashCode() + (this.iapProductId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NftThemeOwlGift(iapProductId=");
        builder.append(this.iapProductId);
        builder.append(", owlName=");
        return d3.w.a(builder, this.owlName, ')');
    }
}
