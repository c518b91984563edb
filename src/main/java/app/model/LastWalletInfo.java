/*
 * Holds the last wallet connection: a time, an address, the wallet app, whether a personal sign
 * step completed, and a set of keys in which only the private key store may be null. Value
 * equality covers all seven fields, and hashCode folds them in the same order. toString prints the
 * public key but always replaces privateKey with asterisks, and replaces privateKeyStore the same
 * way whenever it is non-null, so neither private value appears in its output.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;

public final class LastWalletInfo {
    public final long time;

    public final String walletAddress;

    public final Wallets walletApp;

    public final boolean isPersonalSignDone;

    public final String publicKey;

    public final String privateKey;

    /**
     * The only nullable reference field; hashCode counts null as 0, and equals matches it only
     * with another null store.
     */
    public final String privateKeyStore;

    public LastWalletInfo(final long time, final String walletAddress, final Wallets walletApp,
                          final boolean isPersonalSignDone, final String publicKey,
                          final String privateKey, final String privateKeyStore) {
        // Four arguments are required here; privateKeyStore is the only reference argument allowed
        // to be null.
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
    public final int hashCode() {
        // Starts with (time * 31 + walletAddress) * 31 + walletApp, then multiplies by 31 so the
        // sign flag can be added next.
        int result = (this.walletApp.hashCode() + (Long.hashCode(this.time) * 31 + this.walletAddress.hashCode()) * 31) * 31;
        // The flag adds 1 when true and 0 when false, so otherwise identical infos differ by 1 *
        // 31 * 31 * 31 * 31 in the final hash.
        int signDone = this.isPersonalSignDone ? 1 : 0;
        // Adds the flag, then the public key and the private key, each behind a multiply by 31,
        // leaving a final multiply before the store is added.
        int keysHash = (((result + signDone) * 31 + this.publicKey.hashCode()) * 31 + this.privateKey.hashCode()) * 31;
        String keyStore = this.privateKeyStore;
        return keysHash + (keyStore == null ? 0 : keyStore.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LastWalletInfo(time=");
        builder.append(this.time);
        builder.append(", walletAddress=");
        builder.append(this.walletAddress);
        builder.append(", walletApp=");
        builder.append(this.walletApp);
        builder.append(", isPersonalSignDone=");
        builder.append(this.isPersonalSignDone);
        builder.append(", publicKey=");
        builder.append(this.publicKey);
        builder.append(", privateKey=");
        builder.append("***");
        builder.append(", privateKeyStore=");
        // Reveals only whether a store exists, printing null or asterisks.
        builder.append(this.privateKeyStore == null ? "null" : "***");
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LastWalletInfo)) {
            return false;
        }
        LastWalletInfo other = (LastWalletInfo) object;
        if (this.time != other.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletAddress, other.walletAddress)) {
            return false;
        }
        // walletApp is compared by reference here, while hashCode uses walletApp.hashCode().
        if (this.walletApp != other.walletApp) {
            return false;
        }
        if (this.isPersonalSignDone != other.isPersonalSignDone) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, other.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateKey, other.privateKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.privateKeyStore, other.privateKeyStore);
    }
}
