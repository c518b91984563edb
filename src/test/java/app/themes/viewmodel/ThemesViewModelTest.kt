/*
 * Tests ThemesViewModel under Robolectric from start to end. It loads the theme list from the
 * server into Room, prices it from Play Billing product details, starts a purchase, applies a
 * theme and sends a purchase to the processIAPTransaction function. setUp resets the database, the
 * account and all default preferences. It then stores a classic theme as both the saved session
 * and the profile and copies the profile into AppSettings.session. pricedThemes builds on
 * loadedThemes, and until idles the main looper for asynchronous results. tearDown clears the
 * account and the recorded paid purchases.
 */
package app.themes.viewmodel

import android.os.Looper
import androidx.preference.PreferenceManager
import app.crypto.KeyDecryptor
import app.db.entity.DefaultTheme
import app.mapper.ThemeMapper
import app.mapper.toRecord
import app.model.NftThemeOwl
import app.model.UserAccount
import app.settings.AppSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.api.ApiClient
import identity.UserIdentity
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetails
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import com.google.gson.internal.y_2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PaidPurchases
import viewmodel.IapTransactionCallback

/** The themes screen's view model against the Functions stand-in's theme list and the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThemesViewModelTest {
    /**
     * Getters, so each access goes through the provider after setUp has nulled the database
     * instance.
     */
    private val dao get() = FennotorDatabase.provider.getDatabase().dao
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        FennotorDatabase.instance = null
        AppSettings.accountInfo = null
        // Clearing every default preference removes KEY_SHOW_PURCHASE_BUTTON and
        // KEY_LOCAL_THEME_CACHE_KEY, so the load tests see only what this run stores.
        prefs.edit().clear().commit()
        // The stored default theme and current theme, as the start-up leaves them.
        val classic = DefaultTheme("owl-classic", "", 0, 1, "", "Classic Owl", "", "", 0L, true, false, "", "", true,
            null, null, false, false, false, false, false, false, 1, 0, "The browser's own look.")
        runBlocking {
            dao.saveSession(classic)
            // The profile row is built from the same entity through ThemeMapper and y_2.b. Reading
            // it back with toRecord gives the value AppSettings.session starts from.
            dao.saveProfile(y_2.b(ThemeMapper.fromEntity(classic)))
            AppSettings.session = dao.getProfile()!!.toRecord()
        }
    }

    @After
    fun tearDown() {
        AppSettings.accountInfo = null
        // Play keeps a paid purchase that no one consumed; the next screen's purchase query would take it up.
        PaidPurchases.clear()
    }

    /**
     * After 500 rounds it reads once more and returns that value, so a result that lands during
     * the last sleep is still returned.
     */
    private fun <T> until(read: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        return read()
    }

    private fun loadedThemes(): Pair<ThemesViewModel, List<NftThemeOwl>> {
        val viewModel = ThemesViewModel()
        viewModel.database = FennotorDatabase.provider.getDatabase()
        viewModel.loadThemes()
        // loadThemes answers asynchronously; themeList is polled, and the !! fails the test if no
        // list arrives.
        return viewModel to until { viewModel.themeList.value }!!
    }

    /** The client the themes screen builds and connects before it asks for product details. */
    private fun connectedBillingClient(): BillingClient {
        // Play Billing's builder requires both enablePendingPurchases and a listener. The listener
        // ignores purchase updates because these tests query purchases directly.
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).enablePendingPurchases()
            .setListener { _, _ -> }.build()
        var setUp: Int? = null
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) { setUp = billingResult.responseCode }
            override fun onBillingServiceDisconnected() {}
        })
        // setUp stays null until the connection callback runs, and the test requires response code
        // OK before any query.
        assertEquals(BillingClient.BillingResponseCode.OK, until { setUp })
        return client
    }

    private fun pricedThemes(): Pair<ThemesViewModel, List<NftThemeOwl>> {
        val (viewModel, themes) = loadedThemes()
        // The list is every theme's iapProductId, with nulls dropped, plus a current-time string
        // that matches no theme's product id.
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
            .setSkusList(themes.mapNotNull { it.iapProductId } + System.currentTimeMillis().toString()).build()
        var details: List<SkuDetails>? = null
        connectedBillingClient().querySkuDetailsAsync(params) { _, list -> details = list }
        // saveSkuList is run to completion once the details arrive, so prices are on the themes
        // and in the stored rows before the helper returns.
        runBlocking { viewModel.saveSkuList(until { details }!!) }
        return viewModel to themes
    }

    @Test
    fun themeListComesFromTheBackendAndIsCached() {
        val (viewModel, themes) = loadedThemes()

        // The three themes come in this order. The first is owned and the third is not, and three
        // rows are cached in Room.
        assertEquals(listOf("owl-classic", "owl-domain", "owl-night"), themes.map { it.id })
        assertTrue(themes[0].isOwned)
        assertFalse(themes[2].isOwned)
        assertEquals(false, viewModel.isLoading.value)
        assertNull(viewModel.noThemesFound.value)
        assertEquals(3, runBlocking { dao.getAttachmentList() }.size)
        // After a load with no account, the purchase button preference is true and the cache key
        // is stored as noLogin.
        assertTrue(prefs.getBoolean("KEY_SHOW_PURCHASE_BUTTON", false))
        assertEquals("noLogin", prefs.getString("KEY_LOCAL_THEME_CACHE_KEY", null))
    }

    @Test
    fun aConnectedWalletStoresTheServersCacheKey() {
        AppSettings.accountInfo = UserAccount("0xabc", null, "REF", 0, Wallets.values()[0], "")
        loadedThemes()

        val key = prefs.getString("KEY_LOCAL_THEME_CACHE_KEY", null)!!
        // With a wallet account, the stored cache key is 16 lowercase hex characters instead of
        // noLogin; key doubles as the failure message.
        assertTrue(key, key.matches(Regex("[0-9a-f]{16}")))
    }

    @Test
    fun pricesComeFromPlayBillingProductDetails() {
        val (viewModel, themes) = pricedThemes()

        // The first theme gets no price. owl-domain gets $9.99 as both iapPrice and giftPrice, and
        // owl-night gets €4.49 in memory and in its stored row. An unknown SKU gives null.
        assertNull(themes[0].iapPrice)
        assertEquals("$9.99", themes[1].iapPrice)
        assertEquals("$9.99", themes[1].giftPrice)
        assertEquals("€4.49", themes[2].iapPrice)
        assertEquals("€4.49", runBlocking { dao.getAttachmentList() }.first { it.id == "owl-night" }.iapPrice)
        assertNull(viewModel.findSkuDetails("no_such_product"))
    }

    @Test
    fun buyingHandsTheProductAndItsPriceToTheBillingFlow() {
        val (viewModel, _) = pricedThemes()
        val nightOwl = viewModel.findSkuDetails("night_owl")!!

        // startPurchaseFlow publishes the chosen SkuDetails through billingFlowSkuDetails. It
        // keeps the price as priceInfo, 4.49 in EUR for night_owl, compared with a 1e-9 tolerance.
        viewModel.startPurchaseFlow(nightOwl)

        assertSame(nightOwl, until { viewModel.billingFlowSkuDetails.value })
        assertEquals(4.49, viewModel.priceInfo!!.amount, 1e-9)
        assertEquals("EUR", viewModel.priceInfo!!.currencyCode)
    }

    @Test
    fun applyingAThemeMakesItTheCurrentTheme() {
        val (viewModel, themes) = loadedThemes()

        viewModel.applyTheme(themes[2])

        // applyTheme updates AppSettings.session asynchronously. The wait looks for the identical
        // instance, and then the profile row must hold owl-night.
        assertSame(themes[2], until { AppSettings.session.takeIf { it === themes[2] } })
        assertEquals("owl-night", runBlocking { dao.getProfile() }!!.id)
    }

    /** Hands a purchase to the server as the themes screen does when Play Billing reports it. */
    private fun processPurchase(viewModel: ThemesViewModel, purchase: Purchase) {
        // priceInfo is read with !!, so startPurchaseFlow must have run on this view model before
        // a purchase is processed.
        val params = hashMapOf(
            "wallet_address" to UserIdentity.walletAddress(),
            "purchase_token" to purchase.purchaseToken,
            "product_id" to purchase.skus[0],
            "order_id" to purchase.orderId,
            "source" to "android",
            "installation_id" to UserIdentity.installationId(),
            "unique_device_id" to UserIdentity.uniqueDeviceId(),
            "charged_amount" to viewModel.priceInfo!!.amount,
            "currency_code" to viewModel.priceInfo!!.currencyCode
        )
        // The outcome comes back through viewModel.purchaseResult, which the tests poll.
        ApiClient.callFunction("processIAPTransaction", params, IapTransactionCallback(purchase, viewModel, 0))
    }

    /**
     * The purchase is built from its JSON form with purchaseState 0 and an empty signature. It is
     * never recorded as paid.
     */
    private fun purchase(token: String, productId: String) = Purchase(
        """{"orderId":"order-$token","productId":"$productId","purchaseToken":"$token","purchaseState":0,"acknowledged":false}""", "")

    @Test
    fun aPaidPurchaseIsVerifiedByTheServerAndItsAccountStored() {
        val (viewModel, _) = pricedThemes()
        viewModel.startPurchaseFlow(viewModel.findSkuDetails("night_owl")!!)
        // The token is recorded as paid and then fetched back through queryPurchasesAsync, so the
        // Purchase processed is one that billing itself returns.
        PaidPurchases.recordPaid("paid-token", "night_owl")
        var owned: List<Purchase>? = null
        connectedBillingClient().queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, list -> owned = list }

        processPurchase(viewModel, until { owned }!!.single { it.purchaseToken == "paid-token" })

        // Success sets purchaseResult to the purchase token. It leaves an account whose address is
        // 0x plus 40 lowercase hex digits, held both in AppSettings.accountInfo and in the Room
        // stats row.
        assertEquals("paid-token", until { viewModel.purchaseResult.value })
        val buyer = AppSettings.accountInfo!!.address
        assertTrue(buyer, buyer.matches(Regex("0x[0-9a-f]{40}")))
        assertEquals(buyer, runBlocking { dao.getStats() }!!.address)
        // The created wallet's private key is stored sealed, and opens again as the export shows it.
        assertTrue(KeyDecryptor.decrypt(runBlocking { dao.getSettings() }!!.privateKeyStore)!!.matches(Regex("[0-9a-f]{64}")))
    }

    @Test
    fun anUnpaidPurchaseIsRefusedAndUnlocksNothing() {
        val (viewModel, _) = pricedThemes()
        viewModel.startPurchaseFlow(viewModel.findSkuDetails("night_owl")!!)

        processPurchase(viewModel, purchase("unpaid-token", "night_owl"))

        // A refused purchase sets purchaseResult to "error" and leaves AppSettings.accountInfo
        // null.
        assertEquals("error", until { viewModel.purchaseResult.value })
        assertNull(AppSettings.accountInfo)
    }
}
