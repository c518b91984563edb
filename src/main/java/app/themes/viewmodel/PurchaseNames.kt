package app.themes.viewmodel

import app.crypto.AesGcmCipher
import app.firebase.model.UserAccount
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import javax.crypto.Cipher

// Play Billing, account and cipher members under the names the theme purchase code uses.

fun SkuDetails.a(): String = price

fun Purchase.c(): String = purchaseToken

fun Purchase.a(): String? = orderId

fun UserAccount.refresh() = assignWallet()

val UserAccount.walletProvider: Wallets? get() = wallet

fun AesGcmCipher.getCipher(opMode: Int): Cipher = createCipher(opMode)
