package walletui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.fennotor.ui.settings.connectwallet.ConnectWalletFragment
import com.fennotor.ui.settings.connectwallet.PersonalSignProgressDialogFragment
import com.google.gson.internal.y_2

/**
 * 0: opens the session's wc: link in the chosen wallet app (its store page when it is not
 * installed); while a personal sign waits for the wallet, the progress dialog is shown first.
 * 1: shows an error message.
 */
class ConnectWalletTextObserver(private val fragment: ConnectWalletFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value == null) return
        if (type == 0) {
            val viewModel = fragment.viewModel
            if (viewModel.jobId != null) {
                PersonalSignProgressDialogFragment().show(fragment.childFragmentManager, "personal_sign_progress")
            }
            val intent = Intent(Intent.ACTION_VIEW, value as Uri)
            viewModel.selectedWallet.value?.let { intent.setPackage(it.packageName()) }
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                fragment.openPlayStore()
            }
        } else {
            y_2.j(fragment, value.toString())
        }
    }
}
