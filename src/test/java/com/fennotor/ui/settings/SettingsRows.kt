package com.fennotor.ui.settings

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import com.fennotor.ui.browser.FennotorFragment
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** The settings screen as a user opens it from the browser, and its rows as a user taps them. */
object SettingsRows {

    /** Taps the browser's options button, then Settings in the options popup. */
    fun open(activity: FennotorHomeActivity): SettingsFragment {
        // A phone creates the manifest's Picasso provider at start (settings loads the theme image); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.fennotor.com.squareup.picasso")
        (AppStart.shown(activity) as FennotorFragment).binding.closeTab.performClick()
        val windows = WindowManagerGlobal.getInstance()
        val popup = windows.getRootView(windows.viewRootNames.last())
        val item = find(popup, activity.getString(R.string.views_a_settings))!!
        // The popup's binding sets its click listeners on the next frame: now, as the tap comes later.
        DataBindingUtil.findBinding<ViewDataBinding>(item)!!.executePendingBindings()
        item.performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment && AppStart.shown(activity).isResumed }
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        return AppStart.shown(activity) as SettingsFragment
    }

    /** Scrolls the settings list to the row titled [title] and taps it. */
    fun tap(settings: SettingsFragment, title: Int) {
        val text = settings.getString(title)
        val screen = settings.preferenceScreen
        val preference = (0 until screen.preferenceCount).map { screen.getPreference(it) }
            .flatMap { if (it is androidx.preference.PreferenceGroup) (0 until it.preferenceCount).map { i -> it.getPreference(i) } else listOf(it) }
            .first { it.title == text }
        settings.scrollToPreference(preference)
        AppStart.waitFor { find(settings.listView, text) != null }
        var row: View = find(settings.listView, text)!!
        while (row.parent != settings.listView) row = row.parent as View
        row.performClick()
    }

    fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
