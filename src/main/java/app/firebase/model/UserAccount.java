/*
 * Represents a user account read from JSON: an address, the referring and referral codes, a count
 * of referral code uses, a cache key and a numeric wallet provider. The public wallet field
 * carries no serialized name; assignWallet derives it from walletProvider after parsing, and it
 * stays null until a value is set. equals, hashCode and toString cover the six annotated fields
 * and leave out wallet.
 */
package app.firebase.model;


import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

public final class UserAccount {

    @SerializedName("address")
    private String address;

    @SerializedName("referring_code")
    private String referringCode;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("number_of_referral_code_used")
    private int numberOfReferralCodeUsed;

    @SerializedName("nft_owl_cache_key")
    private String nftOwlCacheKey;

    /**
     * assignWallet recognises the values 0, 1 and 3. Any other value, including 2, leaves wallet
     * unchanged.
     */
    @SerializedName("wallet_provider")
    private int walletProvider;
    /**
     * Because wallet is excluded from equals and hashCode, two accounts that differ only in wallet
     * compare equal.
     */
    public Wallets wallet;

    /**
     * Compares the six annotated fields in declaration order and returns false at the first
     * difference; strings use null-safe Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAccount)) {
            return false;
        }
        UserAccount userAccount = (UserAccount) obj;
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
        if (!Intrinsics.areEqual(this.nftOwlCacheKey, userAccount.nftOwlCacheKey)) {
            return false;
        }
        return this.walletProvider == userAccount.walletProvider;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getNftOwlCacheKey() {
        return this.nftOwlCacheKey;
    }

    public final int getNumberOfReferralCodeUsed() {
        return this.numberOfReferralCodeUsed;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final String getReferringCode() {
        return this.referringCode;
    }

    @Override
    public final int hashCode() {
        // Only referringCode is null-guarded here. address, referralCode and nftOwlCacheKey are
        // dereferenced directly, so they must be set.
        int hashCode = this.address.hashCode() * 31;
        String str = this.referringCode;
        // The chain expands to ((((address*31 + referring)*31 + referral)*31 + count)*31 +
        // cacheKey)*31 + provider, the same order as equals.
        return Integer.hashCode(this.walletProvider) + ((((hashCode + (str == null ? 0 : str.hashCode())) * 31 + this.referralCode.hashCode()) * 31 + this.numberOfReferralCodeUsed) * 31 + this.nftOwlCacheKey.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FmUserAccount(address=");
        sb.append(this.address);
        sb.append(", referringCode=");
        sb.append(this.referringCode);
        sb.append(", referralCode=");
        sb.append(this.referralCode);
        sb.append(", numberOfReferralCodeUsed=");
        sb.append(this.numberOfReferralCodeUsed);
        sb.append(", nftOwlCacheKey=");
        sb.append(this.nftOwlCacheKey);
        sb.append(", walletProviderInt=");
        sb.append(this.walletProvider);
        sb.append(')');
        return sb.toString();
    }

    // Maps the stored provider number to a wallet: 0 metamask, 1 trustwallet, 3 fennotor; others leave it unset
    public final void assignWallet() {
        Wallets wallets;
        int provider = this.walletProvider;
        // Example: walletProvider 3 fails the first test, passes provider != 3 as false and
        // selects the constant for 3. Provider 2 returns early, so an earlier wallet survives.
        if (!(provider == 0 || provider == 1)) {
            if (provider != 3) {
                return;
            }
            wallets = Wallets.fennotor;
        } else if (provider == 0) {
            wallets = Wallets.metamask;
        } else {
            wallets = Wallets.trustwallet;
        }
        setWallet(wallets);
    }

    public final void setWallet(Wallets wallets) {
        // checkNotNullParameter throws on a null argument, so setWallet can never store null.
        Intrinsics.checkNotNullParameter(wallets, "<set-?>");
        this.wallet = wallets;
    }
}
