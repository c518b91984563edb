package walletui

import androidx.lifecycle.Observer
import analytics.Analytics
import com.fennotor.ui.settings.connectwallet.ConnectWalletFragment
import com.fennotor.ui.settings.connectwallet.PersonalSignInfoDialogFragment

/**
 * The connect screen's reactions: 0 a connected wallet waits for its personal sign (opens the sign
 * step), 1 the chosen wallet, 2 the session approval, 3 the in-app wallet's button (opens its keys).
 */
class ConnectWalletObserver(private val fragment: ConnectWalletFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> if (value == true) {
                fragment.viewModel.isVerifying.value = false
                PersonalSignInfoDialogFragment().show(fragment.childFragmentManager, "personal_sign_info")
            }
            1 -> Analytics.getInstance().log("Selected wallet: $value")
            2 -> Analytics.getInstance().log("Session approved: $value")
            else -> if (value == true) {
                fragment.viewModel.isConnected.value = false
                fragment.navigateToExportWallets()
            }
        }
    }
}
