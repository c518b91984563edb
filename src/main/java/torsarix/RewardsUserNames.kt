package torsarix

import app.model.UserAccount

// The rewards user's values under the names the rewards screen reads them by: the code it shares
// and the wallet the account belongs to.
internal val UserAccount.referralLink: String get() = referralCode
internal val UserAccount.walletAddress: String get() = address
