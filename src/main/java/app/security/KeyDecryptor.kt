package app.security

/** The wallet key's cipher source, as the purchase code names it. */
typealias KeyDecryptor = app.crypto.KeyDecryptor
