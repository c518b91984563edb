/*
 * Tests ThemeAdapter's content row and the theme info dialog's data binding under Robolectric,
 * with the app theme applied. The row helper builds an adapter for a current theme id and a
 * full-access flag, puts one ThemeItem in visibleItems, binds it into a freshly inflated row at
 * position 0 and flushes the bindings. offer reads the secondary button's label, or null when it
 * is not visible. The KEY_SHOW_PURCHASE_BUTTON preference is switched between rows, and the
 * listener records the theme passed to onThemeApply.
 */
package app.theme

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.preference.PreferenceManager
import app.databinding.BtContentFeaturesBinding
import app.databinding.PstPurchaseBinding
import app.model.NftThemeOwl
import app.model.NftThemeOwlFeatures
import com.fennotor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.squareup.picasso.PicassoProvider
import org.robolectric.RuntimeEnvironment

/** The theme list's content row (which of Buy, Sold out and Apply it offers, and what Apply does) and the theme info dialog's text. */
@RunWith(RobolectricTestRunner::class)
class ThemeAdapterTest {
    /**
     * The layouts are inflated through a ContextThemeWrapper, so theme attributes resolve against
     * R.style.Theme_Fennotor rather than the bare application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Fennotor)
    private var applied: NftThemeOwl? = null
    private val listener = object : ThemeClickListener {
        override fun onThemeApply(theme: NftThemeOwl) { applied = theme }
        override fun onThemePreview(theme: NftThemeOwl) {}
    }

    /**
     * Only id, owned and soldOut vary; the eighth argument repeats the id, and the other
     * positional arguments stay fixed.
     */
    private fun theme(id: String, owned: Boolean, soldOut: Boolean = false) = NftThemeOwl(id, "${id}_sku", 0, null, null, 1, "",
        id, "", "", 0L, owned, soldOut, "", "", false, NftThemeOwlFeatures(), 1, 2, "")

    private fun row(theme: NftThemeOwl, currentThemeId: String = "owl-classic", fullAccess: Boolean = false): BtContentFeaturesBinding {
        val adapter = ThemeAdapter(context, currentThemeId, fullAccess, listener)
        adapter.visibleItems = mutableListOf(ThemeAdapter.ThemeItem(1001, theme))
        val binding = BtContentFeaturesBinding(null, LayoutInflater.from(context).inflate(R.layout.item_fennotor_theme_content, null))
        // ItemViewHolder is an inner class created through the adapter, so the holder sees that
        // adapter's current theme id, access flag and listener.
        adapter.onBindViewHolder(adapter.ItemViewHolder(binding), 0)
        binding.executePendingBindings()
        return binding
    }

    /**
     * VISIBLE gives the label, while GONE and INVISIBLE both give null.
     */
    private fun BtContentFeaturesBinding.offer() =
        if (secondaryButton.visibility == View.VISIBLE) secondaryButton.text.toString() else null

    @Test
    fun lockedThemesAreOfferedForSaleAndOwnedOnesForUse() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("KEY_SHOW_PURCHASE_BUTTON", true).commit()
        // With the purchase button shown: unowned gives Buy now, sold out gives Sold out, and
        // fullAccess turns an unowned theme into Apply. An owned theme matching currentThemeId
        // except for letter case (night against NIGHT) offers nothing.
        assertEquals("Buy now", row(theme("night", owned = false)).offer())
        assertEquals("Sold out", row(theme("night", owned = false, soldOut = true)).offer())
        assertEquals("Apply", row(theme("night", owned = false), fullAccess = true).offer())
        assertEquals(null, row(theme("night", owned = true), currentThemeId = "NIGHT").offer())

        val owned = theme("domain", owned = true)
        val binding = row(owned)
        assertEquals("Apply", binding.offer())
        // Clicking Apply passes the very same instance to onThemeApply, which assertSame checks.
        binding.secondaryButton.performClick()
        assertSame(owned, applied)

        // With the preference off, an unowned theme shows no button at all instead of Buy now.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("KEY_SHOW_PURCHASE_BUTTON", false).commit()
        assertEquals(null, row(theme("night", owned = false)).offer())
    }

    @Test
    fun themeInfoDialogDescribesTheTheme() {
        // A phone creates the manifest's Picasso provider at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.fennotor.com.squareup.picasso")
        val dialog = PstPurchaseBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_dialog_purchase_specific_theme, null))
        dialog.setActionModel(NftThemeOwl("owl-night", "night_owl", 0, null, null, 3, "", "Night Owl", null, "", 0L, false, false, "", "",
            false, NftThemeOwlFeatures(), 1, 1200, ""))
        dialog.executePendingBindings()

        assertEquals("Buy Night Owl", dialog.titleView.text.toString())
        // The supply of 1200, the nineteenth constructor argument, appears with a grouping
        // separator as 1,200 in both the supply line and the description.
        assertEquals("1,200 in total supply", dialog.supplyView.text.toString())
        assertEquals("Night Owl is one of 1,200. Buying it gives you the Night Owl theme and its features.", dialog.infoView.text.toString())
    }
}
