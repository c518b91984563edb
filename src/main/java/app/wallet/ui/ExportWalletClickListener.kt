/*
 * Handles clicks in the export-wallet dialog: action 0 decrypts the stored private key, puts it on
 * the clipboard and shows a toast, while any other action value records an analytics event and
 * dismisses the dialog.
 */
package app.wallet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.ui.settings.connectwallet.ExportWalletDialogFragment
import analytics.Analytics
import app.crypto.KeyDecryptor

class ExportWalletClickListener(private val fragment: ExportWalletDialogFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = fragment
                Analytics.get().track("On ivEWCopyPrivateKey clicked")
                // Decryption runs before the context is fetched, and the key store passed in is
                // null when wallet info has no value.
                val privateKey = KeyDecryptor.decrypt(fragment.viewModel.walletInfo.value?.privateKeyStore)
                fragment.requireContext().apply {
                    (ContextCompat.getSystemService(this, ClipboardManager::class.java) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(privateKey, privateKey))
                    val message = fragment.getString(R.string.private_key_copied)
                    try {
                        // The toast uses the application context, and an exception while showing
                        // it is only printed, so the clipboard contents stay in place.
                        Toast.makeText(FennotorApp.appContext, message, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val fragment = fragment
                Analytics.get().track("On btnEWDone clicked")
                fragment.dismiss()
            }
        }
    }
}
