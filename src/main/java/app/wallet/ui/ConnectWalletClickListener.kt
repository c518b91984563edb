/*
 * Handles clicks on the connect-wallet screen: action 0 copies the current wallet address to the
 * clipboard, shows a confirmation through y_2.j and records an analytics event, while any other
 * action value asks the fragment to open the Play Store.
 */
package app.wallet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import com.fennotor.R
import com.fennotor.ui.settings.connectwallet.ConnectWalletFragment
import com.google.gson.internal.y_2
import analytics.Analytics

class ConnectWalletClickListener(private val fragment: ConnectWalletFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = fragment
                fragment.requireContext().apply {
                    // With no wallet info the address is null, and that null serves as both the
                    // clip label and its text.
                    val walletAddress = fragment.viewModel.walletInfo.value?.walletAddress
                    (ContextCompat.getSystemService(this, ClipboardManager::class.java) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(walletAddress, walletAddress))
                    y_2.j(fragment, fragment.getString(R.string.wallet_address_copied))
                    Analytics.get().track("wallet address copied")
                }
            }
            else -> {
                fragment.openPlayStore()
            }
        }
    }
}
