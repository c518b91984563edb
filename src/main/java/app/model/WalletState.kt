package app.model

/** The stored state of the wallet a purchase created (the last wallet's info). */
typealias WalletState = LastWalletInfo
