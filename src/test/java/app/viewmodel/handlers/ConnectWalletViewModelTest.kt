/*
 * Drives ConnectWalletViewModel through inflated data binding layouts, the Room database from
 * FennotorDatabase.provider and the session from FennotorApp, covering connect, personal_sign,
 * cancel, disconnect and key export. Each test gets a fresh view model from its own ViewModelStore
 * and a fresh database, because setUp clears FennotorDatabase.instance, and tearDown clears the
 * store. The view model works off the main thread, so idleUntil alternately drains the main looper
 * and sleeps until a condition holds. The helpers connect and requestSignature repeat the screen's
 * order: pick a wallet chip, press connect, let the session approve an address, then send
 * personal_sign and record its id as jobId.
 */
package app.viewmodel.handlers

import android.os.Looper
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.binding.SettingsMapper
import app.crypto.KeyDecryptor
import app.databinding.ConnectWalletBinding
import app.databinding.ExportWalletKeysBinding
import app.firebase.model.NftTheme
import app.mapper.ThemeMapper
import app.model.LastWalletInfo
import app.network.LoadState
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import com.google.gson.Gson
import com.google.gson.internal.y_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.teldevo.Session
import org.teldevo.impls.WCSession
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/** The wallet jobs through ConnectWalletViewModel, its bindings, the Room database and the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ConnectWalletViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val themed = ContextThemeWrapper(app, R.style.Theme_Fennotor)
    private val store = ViewModelStore()
    /**
     * The registry is moved to RESUMED in setUp, so LiveData bound to the layouts delivers values
     * to the views.
     */
    private val screenOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    private lateinit var viewModel: ConnectWalletViewModel
    private val dao get() = viewModel.db.dao
    private val session get() = FennotorApp.getSession() as WCSession

    @Before
    fun setUp() {
        // Without this reset getDatabase could return the previous test's database, and a stored
        // wallet would carry over.
        FennotorDatabase.instance = null
        viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ConnectWalletViewModel::class.java]
        viewModel.db = FennotorDatabase.provider.getDatabase()
        // The tests check accountInfo after verifying and after disconnecting, so it must start
        // null.
        AppSettings.accountInfo = null
        screenOwner.registry.currentState = Lifecycle.State.RESUMED
        // Set by the start-up configuration.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_BRIDGE_URL", "https://bridge.test").commit()
    }

    @After
    fun tearDown() = store.clear()

    private fun idleUntil(done: () -> Boolean) {
        // At most 500 rounds of 10 ms looper time plus 10 ms real sleep, about ten seconds, before
        // the test fails. The sleep gives background threads real time to finish, which advancing
        // the looper clock alone does not.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * The owner and view model must be set, and executePendingBindings run, before the views show
     * the current LiveData values and respond to clicks.
     */
    private fun connectScreen() = ConnectWalletBinding(null, LayoutInflater.from(themed).inflate(R.layout.fragment_connect_wallet, null))
        .also { it.setLifecycleOwner(screenOwner); it.setViewModel(viewModel); it.executePendingBindings() }

    /** The wallet app approves the session that the connect button offered. */
    private fun connect(address: String): ConnectWalletBinding {
        val screen = connectScreen()
        // The chip comes first because the connect button stays disabled until a wallet is picked,
        // as the first test checks.
        screen.metamaskChip.performClick()
        screen.executePendingBindings()
        screen.connectButton.performClick()
        session.approve(listOf(address), 1)
        idleUntil { viewModel.isVerifying.value == true }
        return screen
    }

    /** Sends personal_sign as the sign dialog's "go to wallet" button does. */
    @Suppress("UNCHECKED_CAST")
    private fun requestSignature(): Long {
        // buildMessage reads messageToSign, so it is set first. Here the built message equals the
        // plain text, as the params check in the second test shows.
        viewModel.messageToSign = "I own this wallet"
        val id = System.currentTimeMillis()
        val address = viewModel.walletAccount.value!!.walletAddress
        session.performMethodCall(Session.MethodCall.Custom(id, "personal_sign", listOf(viewModel.buildMessage(), address)),
            PersonalSignResponseHandler(viewModel) as (Session.MethodCall.Response) -> Unit)
        // The response handler compares answers against jobId. An answer with any other id changes
        // nothing, as the third test shows.
        viewModel.jobId = id
        return id
    }

    @Test
    fun connectingAWalletStoresItUnsignedAndAsksForItsSignature() {
        val screen = connectScreen()
        assertFalse(screen.connectButton.isEnabled)
        screen.metamaskChip.performClick()
        screen.executePendingBindings()
        assertTrue(screen.metamaskChip.isChecked)
        assertTrue(screen.connectButton.isEnabled)

        screen.connectButton.performClick()
        // The URI offered to the wallet app is the one built from FennotorApp.sessionConfig.
        assertEquals(FennotorApp.sessionConfig.toWCUri(), viewModel.connectUri.value.toString())
        session.approve(listOf("0xabc"), 1)
        idleUntil { viewModel.isVerifying.value == true }

        // Approval alone stores the wallet, still marked as not signed, while the screen waits for
        // the signature.
        val stored = runBlocking { dao.getSettings() }!!
        assertEquals("0xabc", stored.walletAddress)
        assertEquals(Wallets.metamask, stored.walletApp)
        assertFalse(stored.isPersonalSignDone)
        assertEquals("0xabc", viewModel.walletAccount.value!!.walletAddress)
    }

    @Test
    fun theWalletsSignatureVerifiesTheAccount() {
        connect("0x5151")
        val id = requestSignature()
        val call = session.pendingCalls().single() as Session.MethodCall.Custom
        assertEquals(listOf("I own this wallet", "0x5151"), call.params)

        // A result with no error completes the verification. It sets connectionState to DONE,
        // marks the stored settings as signed, and writes the address into the stats row and into
        // accountInfo.
        session.answer(Session.MethodCall.Response(id, "0xsigned", null))
        idleUntil { viewModel.connectionState.value == LoadState.DONE }

        assertEquals(true, viewModel.accountVerified.value)
        assertTrue(runBlocking { dao.getSettings() }!!.isPersonalSignDone)
        assertEquals("0x5151", runBlocking { dao.getStats() }!!.address)
        assertEquals("0x5151", AppSettings.accountInfo!!.address)
    }

    @Test
    fun anAnswerToAnotherCallIsIgnoredAndAnAnswerWithoutSignatureFails() {
        connect("0x6161")
        val id = requestSignature()

        // id + 1 does not match jobId, so after the looper drains, accountVerified is still unset.
        session.answer(Session.MethodCall.Response(id + 1, "0xother", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.accountVerified.value)

        // A response carrying only an error (code 4001, no result) turns accountVerified false and
        // leaves the stored wallet unsigned.
        session.answer(Session.MethodCall.Response(id, null, Session.Error(4001, "User rejected")))
        idleUntil { viewModel.accountVerified.value == false }
        assertFalse(runBlocking { dao.getSettings() }!!.isPersonalSignDone)
    }

    @Test
    fun cancellingTheSignClosesTheSessionAndForgetsTheWallet() {
        connect("0x7171")
        // Cancelling both clears walletAccount and deletes the stored settings row.
        viewModel.cancelSign()
        idleUntil { viewModel.walletAccount.value == null }
        assertNull(runBlocking { dao.getSettings() })
    }

    @Test
    fun aSignedWalletIsShownAndItsDisconnectClearsItAndTheThemeFeatures() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // These preferences are set so that the disconnect can be seen resetting them: the lock
        // and ad blocking are turned off and the search engine is removed.
        prefs.edit().putBoolean("application_lock", true).putBoolean("ad_blocking", true)
            .putString("KEY_DEFAULT_SEARCH_ENGINE", "duckduckgo").commit()
        runBlocking {
            // The stored wallet is already marked as signed, which lets InitialSetupCoroutine
            // restore it and select its wallet app.
            dao.saveSettings(y_2.c(LastWalletInfo(1L, "0x8181", Wallets.trustwallet, true, "", "", null)))
            dao.saveSession(SettingsMapper.toRemoteSettings(Gson().fromJson("""{"id":"owl-classic","iap_product_id":"","order_number":1,"lottie_url":"","name":"Classic Owl",
                "thumbnail_image":{"image":{"url":""}},"sale_url":"","is_default":true,"features":{}}""", NftTheme::class.java)))
            dao.saveProfile(y_2.b(ThemeMapper.fromEntity(dao.getSession()!!)))
        }
        // The screen's start: a new session and the stored wallet restored once signed.
        FennotorApp.sessionManager.startSession()
        // The screen's start order: start a session, register the view model's callback on it,
        // then run the initial setup in viewModelScope.
        FennotorApp.getSession().addCallback(viewModel.sessionCallback)
        viewModel.viewModelScope.launch(block = InitialSetupCoroutine(viewModel))
        idleUntil { viewModel.walletAccount.value != null }
        assertEquals(Wallets.trustwallet, viewModel.selectedWallet.value)
        val screen = connectScreen()
        // With a restored wallet, the same button reads "disconnect" and the address view shows
        // the stored address.
        assertEquals(app.getString(R.string.disconnect), screen.connectButton.text.toString())
        assertEquals("0x8181", screen.mboundView6.text.toString())

        screen.connectButton.performClick()
        // The default of true means the check only passes once the disconnect has written false,
        // so the wait covers the preference work as well as clearing the account.
        idleUntil { viewModel.walletAccount.value == null && !prefs.getBoolean("ad_blocking", true) }
        assertNull(runBlocking { dao.getSettings() })
        assertFalse(prefs.getBoolean("application_lock", true))
        assertFalse(prefs.contains("KEY_DEFAULT_SEARCH_ENGINE"))
        assertNull(AppSettings.accountInfo)
    }

    @Test
    fun exportShowsTheInAppWalletsDecryptedPrivateKeyAndItsPublicKey() {
        // Stored as a theme purchase stores the created wallet's key: the nonce, then the ciphertext.
        val seal = { text: String ->
            val cipher = KeyDecryptor.getCipherProvider()!!.createCipher(Cipher.ENCRYPT_MODE)
            Base64.encodeToString(cipher.iv + cipher.doFinal(text.toByteArray()), Base64.URL_SAFE)
        }
        // A sealed string is the cipher's IV followed by the ciphertext, Base64 URL_SAFE, which is
        // the layout KeyDecryptor.decrypt takes apart.
        val sealed = seal("private-123")
        // Each encryption takes its own nonce, so one key sealed twice reads differently.
        assertNotEquals(sealed, seal("private-123"))
        // A key stored before the nonce was random (the ciphertext alone, under the fixed nonce) still opens.
        val fixedNonce = Cipher.getInstance("AES/GCM/NoPadding").apply {
            // GCM with a 128-bit tag and the first 12 bytes of that array as the nonce. Only the
            // ciphertext is encoded, so decrypt must fall back to this nonce when no IV is
            // present.
            init(Cipher.ENCRYPT_MODE, KeyDecryptor.getCipherProvider()!!.key, GCMParameterSpec(128, "AES/GCM/NoPadding".toByteArray(), 0, 12))
        }
        assertEquals("private-old", KeyDecryptor.decrypt(Base64.encodeToString(fixedNonce.doFinal("private-old".toByteArray()), Base64.URL_SAFE)))
        // The export sheet reads both keys from walletAccount: the public key as stored, and the
        // private key as sealed above.
        viewModel.walletAccount.value = LastWalletInfo(1L, "0x9191", Wallets.fennotor, true, "public-456", "", sealed)

        val sheet = ExportWalletKeysBinding(null, LayoutInflater.from(themed).inflate(R.layout.fragment_dialog_export_wallet, null))
        sheet.setKeyState(viewModel)
        sheet.executePendingBindings()

        // The binding shows the decrypted private key, not the sealed string.
        assertEquals("private-123", sheet.tvEWPrivateKey.text.toString())
        assertEquals("public-456", sheet.mboundView1.text.toString())
    }
}
