package com.fennotor.ui.settings.connectwallet.viewmodel;

/**
 * The wallet apps an account can be connected with. The database stores the constant's name.
 */
public enum Wallets {
    metamask,
    trustwallet,
    fennotor;

    /** The Android package of the wallet app: its store listing and installed version are looked up by it. */
    public String packageName() {
        switch (this) {
            case metamask:
                return "io.metamask";
            case trustwallet:
                return "com.wallet.crypto.trustapp";
            default:
                return "com.fennotor";
        }
    }
}
