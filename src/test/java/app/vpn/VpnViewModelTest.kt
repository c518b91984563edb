/*
 * Exercises VpnViewModel as VpnViewModelFactory builds it over a fresh database. The server list
 * arrives asynchronously, and viewModel() polls until it does. setUp resets the database, clears
 * AppSettings.ready and gives the active network the INTERNET capability. The tests then pick
 * servers, start and stop the VPN, and read the LiveData status values. AppSettings.ready follows
 * the tunnel: it turns true on startVpn and back to false once stopVpn's state change is reported.
 * tearDown stops VpnThread and drains the looper, so no tunnel state reaches the next test.
 */
package app.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.FragmentVpnSettingsBinding
import app.databinding.IconTextBinding2
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.vpn.ui.ServerListAdapter
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import app.model.VpnServer
import tunnel.VpnThread

/** The VPN screen's view model: servers from the backend stand-in (backend-data/vpn-servers.json), the OpenVPN stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnViewModelTest {
    /**
     * A getter, so every use fetches the ConnectivityManager of the current test's application.
     */
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun setUp() {
        FennotorDatabase.instance = null
        AppSettings.ready = false
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Without INTERNET on the active network, a pick reports no connection instead of
        // connecting, as offlineAPickDoesNotConnect shows by setting null.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun tearDown() {
        VpnThread.instance.stopThread()
        // The stand-in records the state on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view model as the VPN screen's factory builds it, once its server list has arrived. */
    private fun viewModel(): VpnViewModel {
        val viewModel = VpnViewModelFactory(FennotorDatabase.provider.getDatabase()).create(VpnViewModel::class.java)
        // Up to 1000 rounds of looper draining plus a 10 ms sleep, about ten seconds. The loop
        // returns early once servers arrive or a check is running. Otherwise it returns anyway,
        // and a later !! on servers fails.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.servers.value != null || viewModel.checking.value == true) return viewModel
            Thread.sleep(10)
        }
        return viewModel
    }

    /** The VPN screen's binding, with the server list adapter the screen gives it. */
    private fun binding(viewModel: VpnViewModel): FragmentVpnSettingsBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = FragmentVpnSettingsBinding(null, LayoutInflater.from(activity).inflate(R.layout.fragment_vpn_settings, null))
        // A row click reaches the view model only through this lambda, which forwards the tapped
        // server to selectServer.
        binding.recordList.adapter = ServerListAdapter { viewModel.selectServer(it) }
        binding.recordList.layoutManager = LinearLayoutManager(activity)
        // The layout's LiveData bindings only update with a lifecycle owner set.
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun theServerListComesFromTheBackendAndIsKept() {
        val viewModel = viewModel()
        val binding = binding(viewModel)

        assertEquals(listOf("Frankfurt", "New York", "Tokyo"), (binding.recordList.adapter as ServerListAdapter).currentList.map { it.name })
        // The RecyclerView creates its rows only on measure and layout. At 480 by 800 the second
        // child is the New York row.
        binding.recordList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        binding.recordList.layout(0, 0, 480, 800)
        val row = DataBindingUtil.getBinding<IconTextBinding2>(binding.recordList.getChildAt(1))!!
        assertEquals("New York", row.textView.text.toString())
        row.root.performClick()
        assertEquals("New York", viewModel.selectedServer.value!!.name)
        assertEquals("de", viewModel.servers.value!![0].flag)
        // The three servers are also written to the database and read back through getReminders.
        assertEquals(3, runBlocking { FennotorDatabase.provider.getDatabase().dao.getReminders() }.size)
    }

    @Test
    fun aPickedServerConnectsAndAnotherPickSwitchesToIt() {
        val viewModel = viewModel()
        val (frankfurt, _, tokyo) = viewModel.servers.value!!

        // The first pick asks for the user's VPN consent; the screen starts the VPN once it is given.
        viewModel.selectServer(frankfurt)
        // The first pick does not connect by itself. It leaves ready false and exposes the consent
        // intent. startVpn is the step taken after consent.
        assertFalse(AppSettings.ready)
        assertNotNull(viewModel.vpnPermissionIntent.value)
        viewModel.startVpn()
        assertTrue(AppSettings.ready)
        assertEquals(R.string.vpn_connecting, viewModel.statusMessage.value)
        shadowOf(Looper.getMainLooper()).idle()
        // The state change is reported only after the looper drains, then fed back as the screen's
        // listener would.
        viewModel.onVpnStateChanged(OpenVPNService.connectionState)
        assertEquals(true, viewModel.connectedState.value)
        assertEquals(R.string.vpn_disconnect, viewModel.connectionMessage.value)

        // A null prepare result means consent is already held, so the switch to Tokyo needs no new
        // intent and ready stays true.
        ShadowVpnService.setPrepareResult(null)
        viewModel.selectServer(tokyo)
        assertTrue(AppSettings.ready)
        val binding = binding(viewModel)
        // While connected, errorText shows the chosen server's name and contentPanel is visible.
        assertEquals("Tokyo", binding.errorText.text.toString())
        assertEquals(View.VISIBLE, binding.contentPanel.visibility)

        assertTrue(viewModel.stopVpn())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onVpnStateChanged(OpenVPNService.connectionState)
        assertFalse(AppSettings.ready)
        assertEquals(false, viewModel.connectedState.value)
        assertEquals(R.string.vpn_disconnected, viewModel.statusMessage.value)
        // Without executing the pending bindings, contentPanel would still show the connected
        // state.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.contentPanel.visibility)
    }

    @Test
    fun offlineAPickDoesNotConnect() {
        val viewModel = viewModel()
        // With no capabilities on the active network, the pick stops at the connectivity check.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)

        viewModel.selectServer(viewModel.servers.value!![0])

        assertFalse(AppSettings.ready)
        assertEquals(R.string.vpn_no_internet_connection, viewModel.statusMessage.value)
    }

    @Test
    fun aServerWithoutARemoteIsNotConnected() {
        val viewModel = viewModel()
        // The config decodes to a single "client" line with no remote, so startVpn leaves ready
        // false.
        viewModel.selectedServer.value = VpnServer(9, "xx", "Broken", android.util.Base64.encodeToString("client\n".toByteArray(), 0))

        viewModel.startVpn()

        assertFalse(AppSettings.ready)
    }
}
