/*
 * Drives the VPN screen through public u fields that carry status strings, the button label, a
 * connected flag, the server list, a permission intent and the selected server. selectServer
 * stores the chosen server, then either stops the running tunnel, asks for VPN permission, or
 * calls startVpn. startVpn decodes the server's config and hands it to VpnLauncher, while stopVpn
 * halts VpnThread and its process. onVpnStateChanged turns OpenVPN state names into those field
 * values. The static AppSettings.ready flag is written by all of these methods and decides whether
 * selectServer stops or starts.
 */
package app.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Base64;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.repository.db.FennotorDatabase;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.List;

import launcher.VpnLauncher;
import app.logging.AppLogger;
import app.model.VpnServer;
import analytics.Analytics;
import services.NetworkUtils;
import app.settings.AppSettings;
import tunnel.VpnThread;
import app.util3.CommonHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class VpnViewModel extends ViewModel {

    public final FennotorDatabase database;

    public u<Integer> statusMessage;
    public u<Integer> connectionMessage;
    public u<Boolean> connectedState;
    public u<List<VpnServer>> servers;
    public u<Intent> vpnPermissionIntent;
    public u<Boolean> loading;
    public u<Boolean> checking;
    public u<VpnServer> selectedServer;

    public VpnViewModel(FennotorDatabase db) {

        this.database = db;

        this.statusMessage = new u<>();
        this.connectionMessage = new u<>();
        this.connectedState = new u<>();
        this.servers = new u<>();
        this.vpnPermissionIntent = new u<>();
        this.loading = new u<>();
        this.checking = new u<>();
        this.selectedServer = new u<>();

        // Launches two coroutines, one running FetchCachedServersJob and one running
        // FetchServersJob, in the scope from CommonHelpers.getViewModelScope. With
        // CoroutineStart.DEFAULT both are scheduled at once, and the constructor does not wait for
        // either.
        BuildersKt.launch(CommonHelpers.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCachedServersJob(this,
                        null));
        BuildersKt.launch(CommonHelpers.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchServersJob(this,
                        null));

        // Passes the current OpenVPNService.Z through the state switch so the fields start out
        // matching it; an empty or null value matches no case and leaves them unset.
        this.onVpnStateChanged(OpenVPNService.Z);
    }

    /**
     * The server is stored in selectedServer before any branch runs, because startVpn reads it
     * back from there.
     */
    public final void selectServer(VpnServer s) {
        String action;
        String msg;
        Bundle bundle;
        Analytics.logger().log("On newServer: " + s.name);
        this.selectedServer.l(s);
        // Stop the running connection before switching to the new server
        if (AppSettings.ready) {
            Analytics.logger().log("Stop current Vpn connection");
            bundle = new Bundle();
            bundle.putString("screen_name", "Vpn Settings View Model");
            bundle.putString("action", "Stop current Vpn connection for new one - " + s.name);
            com.google.gson.internal.d_2.s("user_action", bundle);
            this.stopVpn();
        }
        // The ready flag is read again after the stop above. A successful stop has cleared it, so
        // control falls to the else branch and connects to the new server. If that stop threw,
        // ready is still true and this branch stops again: it returns if the second attempt also
        // fails, and otherwise only reports the disconnect without connecting.
        if (AppSettings.ready) {
            boolean stopSuccess = this.stopVpn();
            if (!stopSuccess) {
                return;
            }
            Analytics.logger().log("VPN disconnected successfully");
            this.statusMessage.l(R.string.vpn_disconnected_successfully);
            msg = "VPN disconnected successfully";
            action = msg;
            bundle = new Bundle();
            bundle.putString("screen_name", "Vpn Settings View Model");
            bundle.putString("action", action);
            com.google.gson.internal.d_2.s("user_action", bundle);
        } else {
            // Without a connection neither the permission request nor the start runs; only the
            // status message changes.
            if (NetworkUtils.isConnected()) {
                // VpnService.prepare returns an intent while the user still has to grant VPN
                // consent and null once consent exists, so only the null case starts the tunnel
                // here.
                Intent intent = VpnService.prepare(FennotorApp.instance);
                if (intent != null) {
                    Analytics.logger().log("Requesting VPN permission");
                    this.vpnPermissionIntent.l(intent);
                    msg = "Requesting VPN permission";
                    action = msg;
                    bundle = new Bundle();
                    bundle.putString("screen_name", "Vpn Settings View Model");
                    bundle.putString("action", action);
                    com.google.gson.internal.d_2.s("user_action", bundle);
                } else {
                    Analytics.logger().log("Already got permission starting VPN");
                    msg = "Already got permission starting VPN";
                    action = msg;
                    bundle = new Bundle();
                    bundle.putString("screen_name", "Vpn Settings View Model");
                    bundle.putString("action", action);
                    com.google.gson.internal.d_2.s("user_action", bundle);
                    this.startVpn();
                    // startVpn sets ready only after VpnLauncher.start returns, so false here
                    // means it threw, and the label goes back to connect.
                    if (!AppSettings.ready) {
                        this.updateConnectionMessage("connect");
                        return;
                    }
                }

                // Shown on both paths, including before the user has answered the permission
                // prompt.
                // A start that failed has shown connect instead and returned above.
                this.updateConnectionMessage("connecting");
            } else {
                Analytics.logger().log("No internet connection to use VPN");
                this.statusMessage.l(R.string.vpn_no_internet_connection);
                msg = "No internet connection to use VPN";
                action = msg;
                bundle = new Bundle();
                bundle.putString("screen_name", "Vpn Settings View Model");
                bundle.putString("action", action);
                com.google.gson.internal.d_2.s("user_action", bundle);
            }

        }
    }

    /**
     * Only these six names change anything; null or any other string leaves every field as it was.
     * Every case except DISCONNECTED sets connectedState to true, and only CONNECTED and
     * DISCONNECTED write AppSettings.ready.
     */
    public final void onVpnStateChanged(String state) {
        if (state != null) {
            switch (state) {
                case "CONNECTED":
                    AppSettings.ready = true;
                    this.updateConnectionMessage("connected");
                    this.statusMessage.l(R.string.vpn_connected);
                    this.connectedState.l(true);
                    return;
                case "RECONNECTING":
                    Analytics.logger().log("VPN State: RECONNECTING");
                    this.updateConnectionMessage("connecting");
                    this.statusMessage.l(R.string.vpn_reconnecting);
                    this.connectedState.l(true);
                    return;
                case "NONETWORK":
                    Analytics.logger().log("VPN State: NO_NETWORK");
                    this.statusMessage.l(R.string.vpn_no_network_connection);
                    this.connectedState.l(true);
                    return;
                case "AUTH":
                    Analytics.logger().log("VPN State: AUTH");
                    this.statusMessage.l(R.string.vpn_authenticating);
                    this.connectedState.l(true);
                    return;
                case "WAIT":
                    Analytics.logger().log("VPN State: WAIT");
                    this.statusMessage.l(R.string.vpn_waiting_for_server_connection);
                    this.connectedState.l(true);
                    return;
                case "DISCONNECTED":
                    Analytics.logger().log("VPN State: DISCONNECTED");
                    this.updateConnectionMessage("connect");
                    AppSettings.ready = false;
                    // Clearing Z to an empty string means a view model created later replays
                    // nothing, rather than DISCONNECTED.
                    OpenVPNService.Z = "";
                    this.statusMessage.l(R.string.vpn_disconnected);
                    this.connectedState.l(false);
                    return;
            }
        }
    }

    /**
     * Reads selectedServer three times, so a VpnServer must be stored there before this is called;
     * selectServer stores it first.
     */
    public final void startVpn() {
        String conf = null;
        try {
            Analytics.logger().log("Creating VPN certificate");

            AppLogger INSTANCE = AppLogger.INSTANCE;
            Object value = this.selectedServer.d();
            INSTANCE.logError("Connecting to: " + ((VpnServer) value).name);
            Object vSerVal = this.selectedServer.d();
            String conf64 = ((VpnServer) vSerVal).openvpnConfig;
            // The server's OpenVPN configuration is stored Base64-encoded
            conf = new String(Base64.decode(conf64, Base64.DEFAULT));

            Analytics.logger().log("VPN certificate created");
            Analytics.logger().log("Running OpenVpn Library");

            String msg = "Certificate Creation Successful - Running OpenVpn Library";
            String action = msg;
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Vpn Settings View Model");
            bundle.putString("action", action);
            com.google.gson.internal.d_2.s("user_action", bundle);

            FennotorApp app = FennotorApp.instance;
            Object vServVal = this.selectedServer.d();
            // ready turns true as soon as this launch call returns, before any CONNECTED state
            // arrives through onVpnStateChanged.
            VpnLauncher.start(app, conf, ((VpnServer) vServVal).name);

            this.statusMessage.l(R.string.vpn_connecting);
            AppSettings.ready = true;

        } catch (Exception ex) {
            AppLogger.INSTANCE.logException(ex);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Vpn Settings View Model");
            bundle.putString("error", "Exception - startVPN - line:" + ex.getStackTrace()[5].getLineNumber() + " - " + ex.getMessage());
            com.google.gson.internal.d_2.s("error_catch", bundle);
        }
    }

    /**
     * Returns true once VpnThread is stopped and its process, if one exists, is destroyed, after
     * the label is reset to connect and ready is cleared. Any exception returns false and leaves
     * ready untouched, and selectServer uses that result to decide whether to go on.
     */
    public final boolean stopVpn() {
        try {
            Analytics.logger().log("On stop VPN called");
            VpnThread.instance.stopThread();
            Process process = VpnThread.process;
            if (process != null) {
                process.destroy();
            }

            this.updateConnectionMessage("connect");
            AppSettings.ready = false;
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Vpn Settings View Model");
            bundle.putString("action", "VPN STOPPED - SUCCESS");
            com.google.gson.internal.d_2.s("user_action", bundle);
            return true;
        } catch (Exception ex) {

            ex.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Vpn Settings View Model");
            bundle.putString("error", "Exception - stopVPN - line:" + ex.getStackTrace()[5].getLineNumber() + " - " + ex.getMessage());
            com.google.gson.internal.d_2.s("error_catch", bundle);
            return false;
        }
    }

    /**
     * Keys not listed change nothing, and a null key would throw from the string switch, though
     * every caller here passes a literal. The connected key maps to the disconnect string.
     */
    public final void updateConnectionMessage(String state) {
        switch (state) {
            case "connecting":
                this.connectionMessage.l(R.string.vpn_connecting);
                return;
            case "connected":
                this.connectionMessage.l(R.string.vpn_disconnect);
                return;
            case "tryDifferentServer":
                this.connectionMessage.l(R.string.vpn_try_different_server);
                return;
            case "authenticationCheck":
                this.connectionMessage.l(R.string.vpn_auth_checking);
                return;
            case "loading":
                this.connectionMessage.l(R.string.vpn_loading_server);
                return;
            case "invalidDevice":
                this.connectionMessage.l(R.string.vpn_invalid_device);
                return;
            case "connect":
                this.connectionMessage.l(R.string.vpn_connect);
                return;
        }
    }
}
