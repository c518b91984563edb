/*
 * Creates a Handler whose messages are asynchronous. It uses Handler.createAsync on Android P and
 * later, and a reflected hidden constructor before that. The init block tries this for the main
 * looper and wraps the result in a LooperDispatcherImpl; runCatching turns any failure into null.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AndroidMainThread {

  @Volatile
  private var choreographer: Choreographer? = null

  init {
    val dispatcher: LooperDispatcher? = runCatching {
      LooperDispatcherImpl(createMainHandler(Looper.getMainLooper()), null, false)
    }.getOrNull()
  }

  fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
    }
    // Older platforms only expose the async constructor as a hidden API.
    val constructor = try {
      Handler::class.java.getDeclaredConstructor(
        Looper::class.java,
        Handler.Callback::class.java,
        Boolean::class.javaPrimitiveType
      )
    } catch (ignored: NoSuchMethodException) {
      // Without that constructor, the code falls back to an ordinary synchronous Handler.
      return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
  }
}
