package com.fennotor.ui.settings.themes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import app.theme.ThemeAdapter
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.browser.FennotorFragment
import com.fennotor.ui.settings.SettingsRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PaidPurchases

/** Settings > Themes: the themes with their images, a theme's preview, and applying a theme the user owns. */
@RunWith(RobolectricTestRunner::class)
class FennotorThemesFragmentTest {

    /** The list's row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        AppStart.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** Opens the section of the theme named [name] and returns its buttons' row. */
    private fun open(list: RecyclerView, name: String): ThemeAdapter.ItemViewHolder {
        val adapter = list.adapter as ThemeAdapter
        val header = adapter.visibleItems.indexOfFirst { it.viewType == 1000 && (it as ThemeAdapter.ThemeItem).item.name == name }
        if (!adapter.isExpanded(header)) row(list, header).itemView.performClick()
        return row(list, header + 1) as ThemeAdapter.ItemViewHolder
    }

    @Test
    fun themesShowTheirImagesPreviewPlaysAndAnOwnedThemeApplies() {
        val activity = AppStart.toBrowser()
        SettingsRows.tap(SettingsRows.open(activity), R.string.settings_update_your_theme)
        AppStart.waitFor { AppStart.shown(activity) is FennotorThemesFragment }
        val themes = AppStart.shown(activity) as FennotorThemesFragment
        val list = themes.binding.itemList
        val headers = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ThemeAdapter.HeaderViewHolder>() }
        AppStart.waitFor { headers().size == 3 && headers().all { it.binding.thirdIcon.drawable != null } }
        assertEquals(listOf("Classic Owl", "Domain Owl", "Night Owl"), headers().map { it.binding.firstValueText.text.toString() })
        headers().forEach { assertNotNull(it.binding.thirdIcon.drawable) }

        // Preview plays the theme's animation (half a second), which hides when it ends.
        val animation = themes.binding.animationView
        open(list, "Night Owl").binding.primaryButton.performClick()
        AppStart.waitFor { animation.composition != null && animation.visibility == View.GONE }
        assertTrue(animation.composition!!.duration > 0)
        assertEquals(View.GONE, animation.visibility)

        // The user buys it (paid on Play's sheet); the list then offers to apply it.
        PaidPurchases.recordPaid("night-owl-token", "night_owl")
        open(list, "Night Owl").binding.secondaryButton.performClick()
        AppStart.waitFor { (list.adapter as ThemeAdapter).visibleItems.any { (it as ThemeAdapter.ThemeItem).item.let { owl -> owl.name == "Night Owl" && owl.isOwned } } }
        val apply = open(list, "Night Owl").binding.secondaryButton
        assertEquals(activity.getString(R.string.apply), apply.text.toString())
        apply.performClick()
        AppStart.waitFor { AppSettings.session?.id == "owl-night" }

        // Back in the browser, the toolbar shows the applied theme's image.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { AppStart.shown(activity) !is FennotorThemesFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { AppStart.shown(activity) is FennotorFragment }
        val browser = AppStart.shown(activity) as FennotorFragment
        AppStart.waitFor { browser.viewModel.navigationState.value?.id == "owl-night" && browser.binding.actionButton.drawable != null }
        assertEquals("owl-night", browser.viewModel.navigationState.value?.id)
        assertNotNull(browser.binding.actionButton.drawable)
    }
}
