/*
 * Snapshot of a wallet connection: a time, a wallet address, the Wallets value it came from, a
 * personal-sign flag and key strings. equals and hashCode cover all seven fields, and every field
 * is final, so an instance is fixed once built.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;


public final class LastWalletInfo {
    public final boolean isPersonalSignDone;
    public final String privateKey;
    public final String privateKeyStore;
    public final String publicKey;
    public final long time;
    public final String walletAddress;
    /**
     * Compared with == in equals, so two records match only when they hold the same Wallets
     * instance.
     */
    public final Wallets walletApp;

    /**
     * walletAddress, walletApp, publicKey and privateKey must be non-null or construction throws.
     * privateKeyStore is the only string that may be null, and hashCode gives it 0 in that case.
     */
    public LastWalletInfo(long time, String walletAddress, Wallets walletApp, boolean isPersonalSignDone, String publicKey, String privateKey, String privateKeyStore) {
        Intrinsics.checkNotNullParameter(walletAddress, "walletAddress");
        Intrinsics.checkNotNullParameter(walletApp, "walletApp");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        this.time = time;
        this.walletAddress = walletAddress;
        this.walletApp = walletApp;
        this.isPersonalSignDone = isPersonalSignDone;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.privateKeyStore = privateKeyStore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastWalletInfo)) {
            return false;
        }
        LastWalletInfo lastWalletInfo = (LastWalletInfo) obj;
        return this.time == lastWalletInfo.time && Intrinsics.areEqual(this.walletAddress, lastWalletInfo.walletAddress) && this.walletApp == lastWalletInfo.walletApp && this.isPersonalSignDone == lastWalletInfo.isPersonalSignDone && Intrinsics.areEqual(this.publicKey, lastWalletInfo.publicKey) && Intrinsics.areEqual(this.privateKey, lastWalletInfo.privateKey) && Intrinsics.areEqual(this.privateKeyStore, lastWalletInfo.privateKeyStore);
    }

    @Override
    public final int hashCode() {
        // Hashing starts from the time, which Long.hashCode reduces by XOR-ing its upper and lower
        // 32 bits. For example, time 0 with walletAddress "a" gives (0*31 + 97)*31 = 3007.
        int result = (Long.hashCode(this.time) * 31 + this.walletAddress.hashCode()) * 31;
        result = (this.walletApp.hashCode() + result) * 31;
        // isPersonalSignDone adds 1 when true and 0 when false.
        result = (result + (this.isPersonalSignDone ? 1 : 0)) * 31;
        result = ((result + this.publicKey.hashCode()) * 31 + this.privateKey.hashCode()) * 31;
        return result + (this.privateKeyStore == null ? 0 : this.privateKeyStore.hashCode());
    }

    @Override
    public final String toString() {
        return "DbLastWalletInfo(time=" + this.time + ", walletAddress=" + this.walletAddress + ", walletApp=" + this.walletApp + ", isPersonalSignDone=" + this.isPersonalSignDone + ", publicKey=" + this.publicKey + ", privateKey=" + this.privateKey + ", privateKeyStore=" + this.privateKeyStore + ')';
    }
}
