package app.reviews

import app.logging.AppLogger
import com.fennotor.ui.settings.welvirel.SyraDorFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/**
 * Completes the sign-in that an instantly verified phone number starts on the register screen:
 * a signed-in user is registered under its uid; a failure is logged.
 */
class SignInCompleteListener(private val fragment: SyraDorFragment, private val kind: Int) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            fragment.viewModel.registerUser(null, task.result?.user?.uid)
        } else {
            AppLogger.log(5, "signInWithCredential:failure $kind", task.exception)
        }
    }
}
