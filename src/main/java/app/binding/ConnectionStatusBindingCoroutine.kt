/*
 * Shows a status strip while disconnected and hides it after reconnecting. The layout's context is
 * cast to FennotorHomeActivity for the status bar, so any other context throws ClassCastException.
 */
package app.binding

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity
import kotlinx.coroutines.delay

suspend fun bindUpdateUIWithConnectionStatus(
    connected: Boolean,
    statusLayout: LinearLayout
) {
    if (!connected) {
        (statusLayout.context as FennotorHomeActivity).window.statusBarColor = Color.RED
        statusLayout.setBackgroundColor(Color.RED)
        statusLayout.visibility = View.VISIBLE
    } else {
        (statusLayout.context as FennotorHomeActivity).window.statusBarColor =
            statusLayout.context.getColor(R.color.br_3)
        statusLayout.setBackgroundColor(
            statusLayout.context.getColor(R.color.br_1)
        )
        // Suspends for 3000 ms without blocking, so the strip stays visible in its connected
        // colours before it is hidden.
        delay(1000 * 3)
        statusLayout.visibility = View.GONE
    }
}
