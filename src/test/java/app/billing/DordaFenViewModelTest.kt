/*
 * Drives DordaFenViewModel against the backend functions reached through ApiClient under
 * Robolectric. Each case first buys a domain owl with a purchase recorded as paid. It then checks
 * the stored account, the owl's entry in getNFTDomains, and the messages and effects of saving and
 * removing redirections. Every server call is waited for by idling the main looper until its task
 * completes.
 */
package app.billing

import android.os.Looper
import app.api.ApiClient
import app.response.FmNftDomainsResponse
import app.settings.AppSettings
import com.android.billingclient.api.Purchase
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PaidPurchases

/**
 * NFT-domain redirections: a paid domain owl is stored for the wallet, then its domains get
 * redirections that can be changed and removed.
 */
@RunWith(RobolectricTestRunner::class)
class DordaFenViewModelTest {
    /**
     * The one wallet address every server call here is made for.
     */
    private val alice = "0x00000000000000000000000000000000000a11ce"

    @After
    fun tearDown() {
        // Clears the stored account so the next case starts with no wallet.
        AppSettings.accountInfo = null
        // Play keeps a paid purchase that no one consumed; the next screen's purchase query would take it up.
        PaidPurchases.clear()
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms between checks, so a task
     * gets about five seconds. An unfinished task is returned as it is, and reading its result
     * then fails the case instead of hanging.
     */
    private fun <T> await(task: Task<T>): Task<T> {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (task.isComplete) return task
            Thread.sleep(10)
        }
        return task
    }

    /**
     * The listener does nothing; the result is read from the returned task once await sees it
     * complete.
     */
    private fun call(name: String, data: Map<String, Any?>): Any? =
        await(ApiClient.callFunction(name, data, OnCompleteListener<Any> { })).result

    /**
     * Round-trips any value through Gson JSON, so a map-shaped server result becomes the typed
     * response class.
     */
    private inline fun <reified T> parse(value: Any?): T = Gson().fromJson(Gson().toJson(value), T::class.java)

    private fun buyDomainOwl(viewModel: DordaFenViewModel, token: String, order: String) {
        // The token is recorded as paid before processIAPTransaction is called with the same token
        // and product.
        PaidPurchases.recordPaid(token, "domain_owl")
        val purchase = Purchase("""{"orderId":"$order","purchaseToken":"$token","productId":"domain_owl","purchaseState":1}""", "")
        val reply = call("processIAPTransaction", mapOf("wallet_address" to alice, "purchase_token" to token,
            "product_id" to "domain_owl", "order_id" to order))
        // The parsed reply and the purchase go through processPurchaseContinuation. The looper is
        // idled afterwards so posted LiveData values land before the asserts.
        runBlocking { processPurchaseContinuation(parse(reply), viewModel, purchase) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Flattens every owl's redirection items into one map of domain name to destination, so a
     * removed redirection shows up as a missing key.
     */
    private fun redirects(): Map<String, String> = parse<FmNftDomainsResponse>(call("getNFTDomains", mapOf("wallet_address" to alice)))
        .domainRedirects.flatMap { it.items }.associate { it.name to it.destinationUrl }

    @Test
    fun aPaidDomainOwlIsStoredForTheWallet() {
        val viewModel = DordaFenViewModel()
        buyDomainOwl(viewModel, "token-owl-1", "GPA.0001")

        assertEquals(alice, AppSettings.instance.currentAccountAddress)
        assertEquals(alice, runBlocking { FennotorDatabase.provider.getDatabase().dao.getStats() }?.address)
        // Once the purchase is processed, its token is what redirectStatusMessage holds.
        assertEquals("token-owl-1", viewModel.redirectStatusMessage.value)
        val owls = parse<FmNftDomainsResponse>(call("getNFTDomains", mapOf("wallet_address" to alice))).domainRedirects
        // The newly stored owl is found by its order id, with five redirections remaining.
        assertTrue(owls.any { it.id == "GPA.0001" && it.remaining == 5 })
    }

    @Test
    fun aRedirectionIsAddedChangedAndRemoved() {
        val viewModel = DordaFenViewModel()
        buyDomainOwl(viewModel, "token-owl-3", "GPA.0003")

        // A save needs the owl's order id and a domain of the wallet. Success closes the form and
        // sets a message naming the domain.
        await(viewModel.saveRedirection("GPA.0003", "alice.crypto", "https://example.org"))
        assertEquals(true, viewModel.closeFragment.value)
        assertEquals("alice.crypto now redirects to its destination.", viewModel.message.value)
        assertEquals("https://example.org", redirects()["alice.crypto"])

        // Saving the same domain again leaves it pointing at the new destination.
        await(viewModel.saveRedirection("GPA.0003", "alice.crypto", "https://example.net"))
        assertEquals("https://example.net", redirects()["alice.crypto"])

        // Removal reports through domainName, not through message.
        await(viewModel.removeRedirection(RedirectionListItem("alice.crypto", "https://example.net", "GPA.0003")))
        assertEquals("The redirection of alice.crypto is removed.", viewModel.domainName.value)
        assertNull(redirects()["alice.crypto"])
    }

    @Test
    fun aRedirectionNeedsTheWalletsOwnDomainAndOwl() {
        val viewModel = DordaFenViewModel()
        buyDomainOwl(viewModel, "token-owl-4", "GPA.0004")

        // A domain the wallet does not own and an unknown order id are each refused with their own
        // error text. closeFragment stays unset afterwards, so neither save closed the form.
        await(viewModel.saveRedirection("GPA.0004", "bob.crypto", "https://example.org"))
        assertEquals("bob.crypto is not a domain of this wallet", viewModel.errorMessage.value)
        await(viewModel.saveRedirection("GPA.9999", "alice.nft", "https://example.org"))
        assertEquals("No such domain owl in this wallet", viewModel.errorMessage.value)
        assertNull(viewModel.closeFragment.value)
    }
}
