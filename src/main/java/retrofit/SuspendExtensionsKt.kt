/*
 * Throws a given exception into a coroutine only after a genuine suspension and dispatch.
 */
package retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// suspends, then resumes the caller with the exception on the default dispatcher
suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning this marker tells the runtime the call has suspended, so the caller waits for
        // the dispatched resume.
        COROUTINE_SUSPENDED
    }
}
