/*
 * Holds one user account record as immutable public fields, with value-based equals, hashCode and
 * toString over all seven fields. The constructor rejects null for every reference field except
 * referringCode, so hashCode can call hashCode directly on those fields and guards only
 * referringCode. Two instances with the same field values compare equal and hash the same, which
 * keeps them usable as keys in hash-based collections.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;

public final class DbUserAccount {

    public final long recordedTime;

    public final String address;

    /**
     * The only reference field the constructor leaves unchecked, so it may be null; hashCode maps
     * null to 0 and equals uses the null-safe areEqual.
     */
    public final String referringCode;

    public final String referralCode;

    public final int numberOfReferralCodeUsed;

    public final Wallets walletProvider;

    public final String nftOwlCacheKey;

    @Override
    public String toString() {
        // The output lists every field by name in declaration order, and a null referringCode
        // prints as the text null.
        StringBuilder builder = new StringBuilder("DbUserAccount(recordedTime=");
        builder.append(recordedTime);
        builder.append(", address=");
        builder.append(address);
        builder.append(", referringCode=");
        builder.append(referringCode);
        builder.append(", referralCode=");
        builder.append(referralCode);
        builder.append(", numberOfReferralCodeUsed=");
        builder.append(numberOfReferralCodeUsed);
        builder.append(", walletProvider=");
        builder.append(walletProvider);
        builder.append(", nftOwlCacheKey=");
        builder.append(nftOwlCacheKey);
        builder.append(')');
        return builder.toString();
    }

    public DbUserAccount(long recordedTime, String address, String referringCode,
                         String referralCode, int numberOfReferralCodeUsed,
                         Wallets walletProvider, String nftOwlCacheKey) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        Intrinsics.checkNotNullParameter(walletProvider, "walletProvider");
        Intrinsics.checkNotNullParameter(nftOwlCacheKey, "nftOwlCacheKey");
        this.recordedTime = recordedTime;
        this.address = address;
        this.referringCode = referringCode;
        this.referralCode = referralCode;
        this.numberOfReferralCodeUsed = numberOfReferralCodeUsed;
        this.walletProvider = walletProvider;
        this.nftOwlCacheKey = nftOwlCacheKey;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, letting int overflow wrap
        // silently; reordering these steps changes every hash but not equality.
        int result = Long.hashCode(recordedTime);
        result = result * 31 + address.hashCode();
        result = result * 31 + (referringCode == null ? 0 : referringCode.hashCode());
        result = result * 31 + referralCode.hashCode();
        result = result * 31 + Integer.hashCode(numberOfReferralCodeUsed);
        result = result * 31 + walletProvider.hashCode();
        result = result * 31 + nftOwlCacheKey.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DbUserAccount)) return false;

        DbUserAccount that = (DbUserAccount) other;
        if (recordedTime != that.recordedTime) return false;
        if (!Intrinsics.areEqual(address, that.address)) return false;
        if (!Intrinsics.areEqual(referringCode, that.referringCode)) return false;
        if (!Intrinsics.areEqual(referralCode, that.referralCode)) return false;
        if (numberOfReferralCodeUsed != that.numberOfReferralCodeUsed) return false;
        // walletProvider is compared by identity rather than through areEqual, and hashCode uses
        // its own hashCode, so equal instances share the same walletProvider object.
        if (walletProvider != that.walletProvider) return false;
        if (!Intrinsics.areEqual(nftOwlCacheKey, that.nftOwlCacheKey)) return false;

        return true;
    }
}
