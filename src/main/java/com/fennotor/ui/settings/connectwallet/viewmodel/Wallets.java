package com.fennotor.ui.settings.connectwallet.viewmodel;

/**
 * The wallet apps an account can be connected with. The database stores the constant's name.
 */
public enum Wallets {
    metamask,
    trustwallet,
    fennotor
}
