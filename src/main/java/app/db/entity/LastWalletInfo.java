package app.db.entity;

import app.eventloop.d0_2;

import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;

import hashing.StringHashes;

public final class LastWalletInfo {
    public final boolean isPersonalSignDone;
    public final String privateKey;
    public final String privateKeyStore;
    public final String publicKey;
    public final long time;
    public final String walletAddress;
    public final Wallets walletApp;

    /**
     * Argument order differs from field declaration order: time comes first and privateKeyStore
     * last. privateKeyStore is the only String not passed to d0_2.i.
     */
    public LastWalletInfo(long time, String walletAddress, Wallets walletApp, boolean isPersonalSignDone, String publicKey, String privateKey, String privateKeyStore) {
        d0_2.i(walletAddress, "walletAddress");
        d0_2.i(walletApp, "walletApp");
        d0_2.i(publicKey, "publicKey");
        d0_2.i(privateKey, "privateKey");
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
        // walletApp is compared with ==, so two records match only when they hold the same Wallets
        // instance. The Strings are compared through d0_2.c.
        return this.time == lastWalletInfo.time && d0_2.c(this.walletAddress, lastWalletInfo.walletAddress) && this.walletApp == lastWalletInfo.walletApp && this.isPersonalSignDone == lastWalletInfo.isPersonalSignDone && d0_2.c(this.publicKey, lastWalletInfo.publicKey) && d0_2.c(this.privateKey, lastWalletInfo.privateKey) && d0_2.c(this.privateKeyStore, lastWalletInfo.privateKeyStore);
    }

    @Override
    public final int hashCode() {
        int result = StringHashes.combine(this.walletAddress, Long.hashCode(this.time) * 31, 31);
        // walletApp is hashed without a null guard, so it must be non-null. Only privateKeyStore
        // is treated as nullable in this hash.
        result = (this.walletApp.hashCode() + result) * 31;
        result = (result + (this.isPersonalSignDone ? 1 : 0)) * 31;
        result = StringHashes.combine(this.privateKey, StringHashes.combine(this.publicKey, result, 31), 31);
        return result + (this.privateKeyStore == null ? 0 : this.privateKeyStore.hashCode());
    }

    @Override
    public final String toString() {
        return "DbLastWalletInfo(time=" + this.time + ", walletAddress=" + this.walletAddress + ", walletApp=" + this.walletApp + ", isPersonalSignDone=" + this.isPersonalSignDone + ", publicKey=" + this.publicKey + ", privateKey=" + this.privateKey + ", privateKeyStore=" + this.privateKeyStore + ')';
    }
}
