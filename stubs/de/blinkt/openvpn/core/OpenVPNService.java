// Stand-in for the OpenVPN core's service (ics-openvpn is not served, and no tunnel can be made
// here): the last connection state that the stand-in engine (launcher.VpnLauncher,
// tunnel.VpnThread) reported, and the local "connectionState" broadcast the VPN screen listens to.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class OpenVPNService {
    /** CONNECTED, WAIT, AUTH, RECONNECTING, NONETWORK or DISCONNECTED. */
    public static String connectionState = "DISCONNECTED";

    private OpenVPNService() {
    }

    /**
     * Records a state (null: unchanged) and broadcasts it with the connection's statistics. Both
     * happen together on the main thread, in the order reported, so each state reaches the
     * listeners before the next one is recorded, as a real tunnel reports them.
     */
    public static void broadcast(Context context, String state, String duration, String byteIn, String byteOut) {
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        intent.putExtra("duration", duration);
        intent.putExtra("lastPacketReceive", "0");
        intent.putExtra("byteIn", byteIn);
        intent.putExtra("byteOut", byteOut);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state != null) {
                connectionState = state;
                VpnStatus.log("State: " + state);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
        });
    }
}
