package app.api

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import java.util.concurrent.Executor

/**
 * Calls the app's Cloud Functions by name. The reply's data (maps, lists and plain values) is the
 * result of the returned task; an error reply fails it with a FirebaseFunctionsException.
 */
object ApiClient {

    // Listeners run on the main thread, inline when the call was made there.
    private val mainThread = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else Handler(Looper.getMainLooper()).post(command)
    }

    /**
     * The listener gets the finished task; the returned task completes only after the listener has
     * run, so a caller that awaits it can read what the listener stored.
     */
    @JvmStatic
    fun callFunction(name: String, data: Any?, listener: OnCompleteListener<in Any>): Task<Any> {
        val reply: Task<Any> = FirebaseFunctions.getInstance().getHttpsCallable(name).call(data)
            .continueWith(Runnable::run) { it.result.data }
        return reply.continueWithTask(mainThread) {
            listener.onComplete(it)
            it
        }
    }

    /** onResult gets the reply's data as JSON text, only when the call succeeds. */
    fun callFunction(name: String, data: Any?, onResult: (String) -> Unit): Task<Any> =
        callFunction(name, data, OnCompleteListener<Any> { if (it.isSuccessful) onResult(Gson().toJson(it.result)) })
}
