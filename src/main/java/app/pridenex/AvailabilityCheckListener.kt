/*
 * Handles the completion of a Firebase callable-function task and copies the checked value into a
 * shared Ref.ObjectRef when the returned map reports success, so the caller can read it after the
 * callback runs. Mode 0 reads the map's "available" flag and any other mode reads "exists". A
 * failed task or a false flag leaves the reference holding whatever it had before.
 */
package app.pridenex

import app.logging.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import kotlin.jvm.internal.Ref

class AvailabilityCheckListener(private val target: Ref.ObjectRef<String?>, private val value: String, private val mode: Int):
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            // Username availability check
            0->{
                // A failed task returns before the result is read, so target is never written.
                // Only a FirebaseFunctionsException gets its code and details logged; other
                // exception types are not logged here.
                if (!task.isSuccessful()) {
                    val exception: Exception? = task.exception
                    if (exception is FirebaseFunctionsException) {
                        val code: FirebaseFunctionsException.Code = exception.code
                        val details: Any? = exception.details
                        AppLogger.log(
                            5,
                            "FirebaseFunctionsException",
                            "code:" + code + " - details:" + details
                        )
                        AppLogger.logException(exception)
                    }
                    return
                }
                // The result must be a HashMap whose "available" entry is a Boolean. When it is
                // false, target keeps its earlier value instead of being cleared, so a stale name
                // from an earlier check can remain.
                if ((task.result as java.util.HashMap<*, *>)["available"] as Boolean) {
                    target.element = value
                    AppLogger.logError(
                        "999999999    ------  availableUsername: " + target.element
                    )
                }
            }
            // Referral code existence check
            else ->{
                if (!task.isSuccessful()) {
                    val exception: Exception? = task.exception
                    if (exception is FirebaseFunctionsException) {
                        val code: FirebaseFunctionsException.Code = exception.code
                        val details: Any? = exception.details
                        AppLogger.log(
                            5,
                            "FirebaseFunctionsException",
                            "code:" + code + " - details:" + details
                        )
                        AppLogger.logException(exception)
                    }
                    return
                }
                // This works like the username branch but is keyed on "exists", so target is set
                // only when the referral code is found.
                if ((task.result as java.util.HashMap<*, *>)["exists"] as Boolean) {
                    target.element = value
                    AppLogger.logError(
                        "8887776665    ------  available Referral code: " + target.element
                    )
                }
            }
        }

    }
}
