/*
 * Checks three NFT-domain paths from a fresh browser start. The first types a domain into the
 * address bar, makes the WebView client report a host-lookup failure, and looks for the providers
 * page loaded in its place. The second connects a wallet through ConnectedWallet and taps a
 * provider button. The third seeds the backend through ApiClient with a paid purchase and a
 * redirect, then edits that redirect in the form. The private call helper blocks until each
 * backend function's task completes and asserts that it succeeded.
 */
package com.fennotor.ui.settings.nftdomaincontrol

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.databinding.BrowserToolbarBinding
import app.databinding.DetailsBinding
import app.databinding.DomainListBinding
import app.settings.AppSettings
import app.ticker.NdcProviderButtonView
import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.browser.FennotorFragment
import com.fennotor.ui.settings.SettingsRows
import com.fennotor.ui.settings.connectwallet.ConnectedWallet
import com.google.android.gms.tasks.OnCompleteListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PaidPurchases

/** NFT domains from the app's start: the providers the start fetches, their page for an unreachable domain, and the redirections screen. */
@RunWith(RobolectricTestRunner::class)
class NftDomainsReachTest {
    /**
     * The wallet address is used both to seed the backend and to connect, so the redirect seeded
     * for it is listed once connected.
     */
    private val bob = "0x0000000000000000000000000000000000000b0b"

    @Test
    fun anUnreachableSupportedNftDomainTypedInTheAddressBarShowsItsProvidersPage() {
        val activity = AppStart.toBrowser()
        // Waits for both values the start fetches, so that the error handled below finds them set.
        AppStart.waitFor { AppSettings.walletItems != null && AppSettings.pageNotFoundNFTCache != null }
        val browser = (AppStart.shown(activity) as FennotorFragment).binding as BrowserToolbarBinding
        browser.etUrlInput.setText("brad.x")
        browser.etUrlInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Taken as an address, not searched.
        assertEquals("https://brad.x", browser.wvFennotor.url)

        // The device's WebView cannot resolve the name.
        browser.wvFennotor.webViewClient.onReceivedError(browser.wvFennotor, AppStart.request("https://brad.x"), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        // The client answers the error by loading HTML with a base URL; the shadow keeps the last
        // such load, whose data must name the domain and the provider's link.
        val page = shadowOf(browser.wvFennotor).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("brad.x") && page.contains("https://unstoppabledomains.com/"))
    }

    @Test
    fun theDomainScreenOfAWalletWithoutDomainsOffersTheProvidersWhoseTapOpensTheirLink() {
        val activity = AppStart.toBrowser()
        SettingsRows.tap(ConnectedWallet.connect(activity, "0x00000000000000000000000000000000000014a1"), R.string.settings_nft_domain_control)
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.NDCRedirectionsFragment }
        val screen = DataBindingUtil.getBinding<DetailsBinding>(AppStart.shown(activity).requireView())!!
        // Three footer children are expected; the provider tapped below is the one at index 1.
        AppStart.waitFor { screen.footerPanel.childCount == 3 }
        assertEquals(View.VISIBLE, screen.linkText.visibility)

        // Clears earlier launches so that nextStartedActivity returns the intent from this click.
        shadowOf(activity).clearNextStartedActivities()
        val unstoppable = screen.footerPanel.getChildAt(1) as NdcProviderButtonView
        assertEquals("Unstoppable", unstoppable.binding.summary.name)
        unstoppable.performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://unstoppabledomains.com/", link.dataString)
    }

    @Test
    fun aRedirectionOpensForEditingRefusesABadAddressAndSavesAGoodOne() {
        // Bob bought a domain owl earlier and pointed bob.x at his page.
        PaidPurchases.recordPaid("token-owl-14", "domain_owl")
        // The order id passed here is reused as domain_owl_id below, so the redirect refers to
        // this purchase.
        call("processIAPTransaction", mapOf("wallet_address" to bob, "purchase_token" to "token-owl-14", "product_id" to "domain_owl", "order_id" to "GPA.1401"))
        call("updateNFTDomainRedirect", mapOf("wallet_address" to bob, "domain_owl_id" to "GPA.1401", "name" to "bob.x", "destination_url" to "https://bob.example"))
        val activity = AppStart.toBrowser()
        SettingsRows.tap(ConnectedWallet.connect(activity, bob), R.string.settings_nft_domain_control)
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.NDCRedirectionsFragment }
        // A lambda, not a value: the binding is looked up again on each call, since the fragment
        // shown can change between the list filling and later reads.
        val list = { DataBindingUtil.getBinding<DetailsBinding>(AppStart.shown(activity).requireView())!!.itemList }
        AppStart.waitFor { list().childCount == 1 }

        list().getChildAt(0).performClick()
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.NDCAddEditRedirectionFragment && AppStart.shown(activity).isResumed }
        val editor = AppStart.shown(activity)
        val form = DataBindingUtil.getBinding<DomainListBinding>(editor.requireView())!!
        assertEquals("bob.x", form.domainListLayout.editText!!.text.toString())
        assertEquals("https://bob.example", form.destinationLayout.editText!!.text.toString())
        form.destinationLayout.editText!!.setText("not an address")
        editor.requireView().findViewById<View>(R.id.btnNDCSave).performClick()
        // The error is read right after the click with no wait, so the refusal must be set
        // synchronously.
        assertEquals(editor.getString(R.string.ndc_invalid_destination), form.destinationLayout.error.toString())

        form.destinationLayout.editText!!.setText("https://bob.example/owls")
        editor.requireView().findViewById<View>(R.id.btnNDCSave).performClick()
        // Yields null while another screen is shown or the new URL is not yet listed; the as? cast
        // lets waitFor keep polling through the navigation back.
        val saved = { (AppStart.shown(activity) as? NDCRedirectionsFragment)?.view?.let { SettingsRows.find(it, "https://bob.example/owls") } }
        AppStart.waitFor { saved() != null }
        assertTrue(saved() != null)
    }

    /**
     * Calls a backend function and blocks until its task completes; the listener passed is empty
     * because the task itself is polled. A failed call fails the test here rather than later in
     * the UI.
     */
    private fun call(name: String, data: Map<String, Any?>) {
        val task = ApiClient.callFunction(name, data, OnCompleteListener<Any> { })
        AppStart.waitFor { task.isComplete }
        assertTrue(task.isSuccessful)
    }
}
