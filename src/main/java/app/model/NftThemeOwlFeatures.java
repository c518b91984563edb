/*
 * Holds an optional gift and six on-off feature flags for an owl theme, all mutable, with value
 * equality and hashing over the seven fields. The no-argument constructor goes through the masked
 * constructor, which ignores its arguments and delegates to the seven-argument one with no gift
 * and every flag off.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NftThemeOwlFeatures {
    /**
     * May be null, which hashCode counts as 0 and equals matches only with another null gift.
     */
    public NftThemeOwlGift gift;
    public boolean applicationLock;
    public boolean defaultSearchSettings;
    public boolean vpn;
    public boolean scamProtection;
    public boolean adBlocking;
    public boolean manageNftDomains;

    public NftThemeOwlFeatures() {
        // Mask 127 has seven bits set, but the masked constructor ignores both the mask and the
        // values, so the result is no gift and all flags false.
        this(null, false, false, false, false, false, false, 127, null);
    }

    public NftThemeOwlFeatures(final NftThemeOwlGift gift, final boolean applicationLock, final boolean defaultSearchSettings, final boolean vpn, final boolean scamProtection, final boolean adBlocking, final boolean manageNftDomains) {
        this.gift = gift;
        this.applicationLock = applicationLock;
        this.defaultSearchSettings = defaultSearchSettings;
        this.vpn = vpn;
        this.scamProtection = scamProtection;
        this.adBlocking = adBlocking;
        this.manageNftDomains = manageNftDomains;
    }

    // Always starts with no gift and every feature off; the arguments are not used.
    public NftThemeOwlFeatures(final NftThemeOwlGift gift, final boolean applicationLock, final boolean defaultSearchSettings, final boolean vpn, final boolean scamProtection, final boolean adBlocking, final boolean manageNftDomains, final int mask, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(null, false, false, false, false, false, false);
    }

    /**
     * Compares gift through its own equals, then each flag; because every field is public and
     * mutable, two instances equal now may differ after a later assignment.
     */
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NftThemeOwlFeatures)) {
            return false;
        }
        NftThemeOwlFeatures other = (NftThemeOwlFeatures) object;
        if (!Intrinsics.areEqual(this.gift, other.gift)) {
            return false;
        }
        if (this.applicationLock != other.applicationLock) {
            return false;
        }
        if (this.defaultSearchSettings != other.defaultSearchSettings) {
            return false;
        }
        if (this.vpn != other.vpn) {
            return false;
        }
        if (this.scamProtection != other.scamProtection) {
            return false;
        }
        if (this.adBlocking != other.adBlocking) {
            return false;
        }
        return this.manageNftDomains == other.manageNftDomains;
    }

    public final int hashCode() {
        // Gift comes first, then applicationLock, defaultSearchSettings, vpn, scamProtection,
        // adBlocking and manageNftDomains, each flag adding 1 or 0 before the next multiply by 31;
        // with no gift and only vpn on, the running value is 1 after vpn and 1 * 31 * 31 * 31 =
        // 29791 at the end.
        return (this.manageNftDomains ? 1 : 0) + ((((((((((((this.gift == null ? 0 : this.gift.hashCode()) * 31) + (this.applicationLock ? 1 : 0)) * 31) + (this.defaultSearchSettings ? 1 : 0)) * 31) + (this.vpn ? 1 : 0)) * 31) + (this.scamProtection ? 1 : 0)) * 31) + (this.adBlocking ? 1 : 0)) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NftThemeOwlFeatures(gift=");
        builder.append(this.gift);
        builder.append(", applicationLock=");
        builder.append(this.applicationLock);
        builder.append(", defaultSearchSettings=");
        builder.append(this.defaultSearchSettings);
        builder.append(", vpn=");
        builder.append(this.vpn);
        builder.append(", scamProtection=");
        builder.append(this.scamProtection);
        builder.append(", adBlocking=");
        builder.append(this.adBlocking);
        builder.append(", manageNftDomains=");
        builder.append(this.manageNftDomains);
        builder.append(')');
        return builder.toString();
    }
}
