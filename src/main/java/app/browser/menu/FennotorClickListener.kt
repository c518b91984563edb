/*
 * Routes clicks from several browser controls through one View.OnClickListener, picking the
 * behaviour from the clickType fixed at construction rather than from the clicked view. Type 0
 * opens the avatar popup menu and passes its item clicks to BrowserMenuListener. Type 1 navigates
 * to one of two free-money screens, chosen by login state. Types 2 and 3 act on in-page find. Any
 * other value stores the banner preference and then animates the banner panel open from zero
 * height. Every branch reads the fragment's binding or context when the click arrives, not when
 * the listener is built.
 */
package app.browser.menu

import analytics.Analytics
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.ActionOnlyNavDirections
import androidx.preference.PreferenceManager
import app.view.ExpandAnimation
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.ui.browser.FennotorFragment
import app.logging.AppLogger
import androidx.navigation.fragment.findNavController
import app.pridenex.WelvirelManager

/**
 * The clicked view v is never read, so one instance behaves the same whichever view it is attached
 * to.
 */
class FennotorClickListener(private val fragment: FennotorFragment, private val clickType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                Analytics.instance().log("on ivTBOwly clicked")
                val owlyPopupMenu= PopupMenu(fragment.requireContext(), fragment.binding.avatarImage)
                owlyPopupMenu.menuInflater.inflate(R.menu.owly_menu, owlyPopupMenu.menu)
                val menu = owlyPopupMenu.menu
                // setOptionalIconsVisible exists only on the AppCompat MenuBuilder. With any other
                // menu implementation the popup shows without icons and without the red tint
                // below.
                if (menu is MenuBuilder) {
                    menu.setOptionalIconsVisible(true)
                    // Only visible items are scanned. The clear-history entry's title is wrapped
                    // in a span that covers the whole string, from 0 to its length, so all of it
                    // turns red.
                    for (item in menu.visibleItems) {
                        if (item.itemId == R.id.action_clear_history) {
                            val redTitle = item.title
                            val redString = SpannableString(redTitle)
                            redString.setSpan(ForegroundColorSpan(Color.RED), 0, redString.length, 0)
                            item.title = redString
                        }
                    }
                }
                // BrowserMenuListener gets the same fragment, so menu actions operate on this
                // browser screen.
                owlyPopupMenu.setOnMenuItemClickListener(BrowserMenuListener(fragment))
                owlyPopupMenu.show()
            }
            1 -> {
                try {
                    Analytics.instance().log("OccBanner - clicked - navigating to free money screen")
                    // Logged-in users go to the registered variant of the free-money screen;
                    // everyone else goes to the plain one.
                    if (WelvirelManager.isLoggedIn){
                        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_fennotorFragment_to_occFreeMoneyRegisteredFragment))
                    }else {
                        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_fennotorFragment_to_occFreeMoneyFragment))
                    }

                }catch (ex: Exception){
                    // A navigate failure, such as the action not being valid from the current
                    // destination, is logged instead of crashing the click.
                    AppLogger.logException(ex)
                }
            }
            2 -> {
                fragment.clearFindState()
                com.google.gson.internal.y_2.f(fragment)
            }
            3 -> {
                // findNext(false) steps backward to the previous match of the current find-in-page
                // search.
                fragment.binding.webView.findNext(false)
                com.google.gson.internal.y_2.f(fragment)
            }
            else -> {
                Analytics.instance().log("OccBanner - UNDO button clicked")
                // Uses the application instance as context, so the preference write does not
                // depend on the fragment's own context.
                val context: Context = FennotorApp.instance!!
                val appPreferences: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context)
                val editor: SharedPreferences.Editor = appPreferences.edit()
                // Writes true under "welvirel_banner" before the panel animates. apply()
                // commits asynchronously.
                editor.putBoolean("welvirel_banner", true)
                editor.apply()
                val toolbarPanel = fragment.binding.clWelvirelRoot

                // densityDpi / 160 is the dp-to-px factor. At 480 dpi the scale is 3.0, so the 54
                // dp panel height becomes 162 px.
                val scale =  fragment.requireContext().resources.displayMetrics.densityDpi / 160f

                val px = (54 * scale).toInt()

                var targetHeight = px

                if (targetHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                    targetHeight = toolbarPanel.measuredHeight
                }

                // Set initial state to collapsed (height = 0)
                toolbarPanel.layoutParams.height = 0
                toolbarPanel.visibility = View.VISIBLE // Make visible to start animating height

                // Create and start the expand animation
                val expandAnimation = ExpandAnimation(toolbarPanel, targetHeight)
                expandAnimation.duration = 300 // Animation duration in ms
                // The panel is already VISIBLE at height 0 here, so the animation grows it from
                // nothing to targetHeight.
                toolbarPanel.startAnimation(expandAnimation)
            }
        }
    }

}
