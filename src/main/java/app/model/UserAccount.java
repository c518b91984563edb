/*
 * Immutable account record whose six fields all take part in equals, hashCode and toString. Two
 * accounts are equal only when every field matches, and equal accounts always hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;

public final class UserAccount {
    public final String address;
    public final String referringCode;
    public final String referralCode;
    public final int numberOfReferralCodeUsed;
    public final Wallets walletProvider;
    public final String nftOwlCacheKey;

    /**
     * Only referringCode may be null. A null in any other reference parameter makes the
     * constructor throw before any field is assigned, and numberOfReferralCodeUsed is not
     * range-checked.
     */
    public UserAccount(String address, String referringCode, String referralCode, int numberOfReferralCodeUsed, Wallets walletProvider, String nftOwlCacheKey) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        Intrinsics.checkNotNullParameter(walletProvider, "walletProvider");
        Intrinsics.checkNotNullParameter(nftOwlCacheKey, "nftOwlCacheKey");
        this.address = address;
        this.referringCode = referringCode;
        this.referralCode = referralCode;
        this.numberOfReferralCodeUsed = numberOfReferralCodeUsed;
        this.walletProvider = walletProvider;
        this.nftOwlCacheKey = nftOwlCacheKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UserAccount)) {
                return false;
            }
            UserAccount userAccount = (UserAccount) other;
            if (!Intrinsics.areEqual(this.address, userAccount.address)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.referringCode, userAccount.referringCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.referralCode, userAccount.referralCode)) {
                return false;
            }
            if (this.numberOfReferralCodeUsed != userAccount.numberOfReferralCodeUsed) {
                return false;
            }
            // walletProvider is compared with != rather than equals, so two accounts match only
            // when they hold the same Wallets instance.
            if (this.walletProvider != userAccount.walletProvider) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nftOwlCacheKey, userAccount.nftOwlCacheKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, and the running total is multiplied by 31 before
        // each addition. Int overflow wraps without error.
        int result = this.address.hashCode() * 31;
        String referringCode = this.referringCode;
        // A null referringCode contributes 0. This keeps hashCode consistent with equals, which
        // treats two nulls as equal, and hashing never fails on it.
        result = (result + (referringCode == null ? 0 : referringCode.hashCode())) * 31;
        result = (this.referralCode.hashCode() + result) * 31;
        result = (Integer.hashCode(this.numberOfReferralCodeUsed) + result) * 31;
        result = (this.walletProvider.hashCode() + result) * 31;
        return this.nftOwlCacheKey.hashCode() + result;
    }

    @Override
    public String toString() {
        return ("UserAccount(address=" + this.address + ", referringCode=" + this.referringCode + ", referralCode=" + this.referralCode + ", numberOfReferralCodeUsed=" + this.numberOfReferralCodeUsed + ", walletProvider=" + this.walletProvider + ", nftOwlCacheKey=" + this.nftOwlCacheKey + ')');
    }
}
