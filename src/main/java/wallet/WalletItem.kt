package wallet

/** An NFT-domain provider (its address and the extensions it resolves) under the 404 helper's name. */
typealias WalletItem = app.model.DordaFenProvider
