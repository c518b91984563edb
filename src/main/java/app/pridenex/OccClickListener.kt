/*
 * Handles clicks for OccLoginDialogFragment in one of two modes fixed at construction. Mode 0
 * opens a country popup anchored to the clicked view, forces its icons visible, insets each icon
 * by 4dp on both sides, and routes selections to FragmentMenuItemClickListener with mode 3. Any
 * other mode joins the six digit fields into one code. It launches SubmitSmsCodeCoroutine on the
 * dialog's view-model scope only when that code is exactly six characters long, and otherwise
 * shows a toast.
 */
package app.pridenex

import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.listeners.FragmentMenuItemClickListener
import app.syrador.SubmitSmsCodeCoroutine
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.ui.settings.welvirel.OccLoginDialogFragment
import com.google.gson.internal.y_2
import kotlinx.coroutines.launch

class OccClickListener(private val dialog: OccLoginDialogFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Shows the country picker menu with padded icons
            0->{
                val dialog = dialog
                val popupMenu = PopupMenu(dialog.requireContext(), view)
                popupMenu.menuInflater.inflate(R.menu.country_menu, popupMenu.menu)
                val menu = popupMenu.menu
                // Optional icons can only be switched on through MenuBuilder, so the whole
                // icon-inset step is skipped when the inflated menu is some other Menu
                // implementation.
                val isMenuBuilder: Boolean = menu is MenuBuilder
                val menuBuilder = if (isMenuBuilder) menu as MenuBuilder else null
                if (isMenuBuilder) {
                    menuBuilder!!.setOptionalIconsVisible(true)
                    val visibleItems = menuBuilder.visibleItems
                    for (menuItem in visibleItems) {
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 4dp is converted to pixels for
                        // the screen's density. At a density of 2.0, this gives 8px of left and
                        // right padding around each icon.
                        val iconMarginPx = TypedValue.applyDimension(
                            1,
                            4.0f,
                            dialog.resources.displayMetrics
                        ).toInt()
                        // Items with no icon are left unchanged, because InsetDrawable needs a
                        // drawable to wrap.
                        if (menuItem.icon != null) {
                            menuItem.icon = InsetDrawable(
                                menuItem.icon,
                                iconMarginPx,
                                0,
                                iconMarginPx,
                                0
                            )
                        }
                    }
                }
                popupMenu.setOnMenuItemClickListener(FragmentMenuItemClickListener(dialog, 3))
                popupMenu.show()
            }
            // Collects the six code digits and submits them
            else ->{
                val dialog = dialog
                y_2.f(dialog)
                // The binding is force-unwrapped, so this branch depends on the dialog's view
                // still being bound when the click arrives.
                val binding = dialog.binding!!
                val sb = StringBuilder()
                sb.append(binding.wordField1.text.toString())
                sb.append(binding.wordField2.text.toString())
                sb.append(binding.wordField3.text.toString())
                sb.append(binding.wordField4.text.toString())
                sb.append(binding.wordField5.text.toString())
                sb.append(binding.wordField6.text)
                val builder = sb.toString()
                // Only the joined length is checked. Fields holding 1, 2, 3, 4, 5 and 6 give
                // "123456" and are submitted. A single empty field gives five characters and leads
                // to the toast.
                if (builder.length==6){
                    val viewModel = dialog.getViewModel()
                    viewModel.viewModelScope
                        .launch(block = SubmitSmsCodeCoroutine(viewModel,null,builder,null))
                } else {
                    // Any exception from building or showing the toast, which uses the application
                    // instance as its context, is printed instead of being thrown out of the click
                    // handler.
                    try {
                        Toast.makeText(
                            FennotorApp.getInstance(),
                            "Please check your sms code!",
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }
}
