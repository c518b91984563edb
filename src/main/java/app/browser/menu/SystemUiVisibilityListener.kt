/*
 * Keeps a web page's fullscreen custom view filling its parent when system UI visibility changes.
 * It clears the view's margins, sets MATCH_PARENT width and height, then reapplies the host's
 * fullscreenUiFlags to the window's decor view.
 */
package app.browser.menu

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fennotor.ui.browser.FennotorFragment

class SystemUiVisibilityListener(private val host: FennotorFragment.CustomWebChromeClient): View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // The cast is to non-null FrameLayout params, so a custom view with such params must exist
        // whenever this fires.
        val params = host.customView?.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = 0
        params.topMargin = 0
        params.leftMargin = 0
        params.rightMargin = 0
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        host.customView?.layoutParams = params
        host.activity.window.decorView.systemUiVisibility =
            host.fullscreenUiFlags
    }
}
