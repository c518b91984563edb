/*
 * Applies the server's wallet response after an in-app purchase. When the response carries newly
 * created wallet details, it builds a wallet state that holds the private key only in encrypted
 * form, clears shelves and writes that state through updateSettings. In every case it then trims
 * history, stores the account as stats, refreshes the account summary and giveaway referral in
 * AppSettings, and posts a result string to errorMessage, which ThemesViewModel also exposes as
 * purchaseResult.
 */
package app.themes.viewmodel

import android.util.Base64
import com.android.billingclient.api.Purchase
import com.fennotor.core.FennotorApp
import com.google.gson.internal.y_2
import analytics.Analytics
import app.mapper.toDbUserAccount
import app.logging.AppLogger
import app.mapper.toSummary
import app.response.FmAccountWalletResponse
import app.model.WalletState
import app.security.KeyDecryptor
import app.settings.AppSettings
import java.security.GeneralSecurityException
import javax.crypto.Cipher

suspend fun processIapTransaction(resultData: FmAccountWalletResponse, mainViewModel: ThemesViewModel, purchase: Purchase) {
    val createdDetails = resultData.createdWalletDetails

    if (createdDetails != null) {
        resultData.account.refresh()
        val currentTimeMillis = System.currentTimeMillis()
        val address = resultData.account.address
        val walletProvider = resultData.account.walletProvider
        val publicKey = createdDetails.publicKey
        val privateKey = createdDetails.privateKey
        FennotorApp.appContext!!
        // The private key is only stored encrypted, as URL-safe Base64
        val cipherProvider = KeyDecryptor.getCipherProvider()
        // Encryption runs only when both a cipher provider and a private key are present;
        // otherwise the encrypted key is null.
        val encryptedPrivateKey: String? = if (cipherProvider != null && privateKey != null) {
            try {
                // The nonce part uses NO_WRAP, so no line break comes between it and the
                // ciphertext. The ciphertext part has only URL_SAFE, so Android's encoder may
                // break it into lines and end it with a newline.
                val cipher = cipherProvider.getCipher(Cipher.ENCRYPT_MODE)
                // The encryption's nonce goes first: its 12 bytes are 16 Base64 characters without
                // padding, so the stored text decodes to the nonce followed by the ciphertext.
                Base64.encodeToString(cipher.iv, Base64.URL_SAFE or Base64.NO_WRAP) +
                Base64.encodeToString(cipher.doFinal(privateKey.toByteArray(Charsets.UTF_8)), Base64.URL_SAFE)
            } catch (e: GeneralSecurityException) {
                // A failed encryption is logged and yields null instead of ending the call here.
                AppLogger.logError(e)
                null
            }
        } else {
            null
        }
        val transactionState = WalletState(currentTimeMillis, address, walletProvider, true, publicKey, "", encryptedPrivateKey!!)
        // Runs before the new wallet state is written through updateSettings.
        mainViewModel.db.dao.clearShelves()

        // Update Settings
        mainViewModel.db.dao.updateSettings(y_2.c(transactionState))
    }

    // Runs whether or not the response created a wallet.
    mainViewModel.db.dao.trimHistory()
    mainViewModel.db.dao.insertStats(resultData.account.toDbUserAccount())

    // The summary is built from a fresh conversion of the response's account, not from the stats
    // row inserted above.
    AppSettings.accountInfo = resultData.account.toDbUserAccount().toSummary()
    AppSettings.instance.setAppliedGiveawayReferral(resultData.appliedGiveawayReferral)

    mainViewModel.errorMessage.postValue(purchase.c())
    AppLogger.logError(AppSettings.accountInfo)
    Analytics.logger.log("on callProcessIAPTransaction " + purchase.a() + " Successful")
}
