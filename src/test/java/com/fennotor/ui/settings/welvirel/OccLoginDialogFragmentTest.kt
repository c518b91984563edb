/*
 * Shows the login dialog in a bare AppCompatActivity, taps its country-code view and picks Turkey
 * from the popup. It then checks that the view model's selected country is Turkey and that the
 * dialog's errorText shows Turkey's dial code.
 */
package com.fennotor.ui.settings.welvirel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.pridenex.CountryCode
import com.fennotor.R
import com.fennotor.ui.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login dialog's country code opens the country menu; a pick sets the dialing code. */
@RunWith(RobolectricTestRunner::class)
class OccLoginDialogFragmentTest {
    @Test
    fun theCountryCodeOpensTheCountryMenuAndAPickSetsTheDialingCode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = OccLoginDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        // Idling the main looper lets the show transaction commit and the dialog's view get
        // created before the binding is touched.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.binding.importWalletContainerFirst.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        AppStart.popupItem(R.id.countryTR)

        assertEquals(CountryCode.TR, dialog.getViewModel().selectedCountry.value)
        assertEquals(CountryCode.TR.dialCode(), dialog.binding.errorText.text.toString())
    }
}
