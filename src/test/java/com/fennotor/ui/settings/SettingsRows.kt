package com.fennotor.ui.settings

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.FennotorHomeActivity
import org.junit.Assert.assertEquals

/** The settings screen as a user opens it from the browser, and its rows as a user taps them. */
object SettingsRows {

    /** Taps Settings in the browser's options menu. */
    fun open(activity: FennotorHomeActivity): SettingsFragment {
        AppStart.options(activity, R.string.views_a_settings)
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment && AppStart.shown(activity).isResumed }
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        return AppStart.shown(activity) as SettingsFragment
    }

    /** Scrolls the settings (or a settings sub-screen's) list to the row titled [title] and taps it. */
    fun tap(settings: PreferenceFragmentCompat, title: Int) {
        val text = settings.getString(title)
        val screen = settings.preferenceScreen
        val preference = (0 until screen.preferenceCount).map { screen.getPreference(it) }
            .flatMap { if (it is PreferenceGroup) (0 until it.preferenceCount).map { i -> it.getPreference(i) } else listOf(it) }
            .first { it.title == text }
        settings.scrollToPreference(preference)
        AppStart.waitFor { find(settings.listView, text) != null }
        var row: View = find(settings.listView, text)!!
        while (row.parent != settings.listView) row = row.parent as View
        row.performClick()
    }

    /** The view showing [text] in [view]'s tree. */
    fun find(view: View, text: String): View? = AppStart.find(view) { it is TextView && it.text.toString() == text }
}
