package app.tabs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.logging.AppLogger
import app.response.FmWelvirelUserDeleteAccountResponse
import com.google.gson.internal.y_2

/**
 * Observes a screen's result; index picks the screen. 4 (the only one): the free-money screen's
 * account deletion. Null is no answer yet; success leaves the screen, a refusal shows the server's
 * message.
 */
class TabsObserver(private val fragment: Fragment, private val index: Int) : Observer<FmWelvirelUserDeleteAccountResponse?> {
    override fun onChanged(value: FmWelvirelUserDeleteAccountResponse?) {
        if (value == null) return
        if (value.isSuccessful()) {
            y_2.j(fragment, "The user account is deleted")
            try {
                NavHostFragment.findNavController(fragment).popBackStack()
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        } else {
            AlertDialog.Builder(fragment.requireContext()).setTitle("Unsuccessful").setMessage(value.errorMessage)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
