// Stand-in for the OpenVPN core's launch call (see de.blinkt.openvpn.core.OpenVPNService): it
// checks the .ovpn configuration and starts tunnel.VpnThread, which reports the connection.
package launcher;

import android.content.Context;

import tunnel.VpnThread;

public final class VpnLauncher {
    private VpnLauncher() {
    }

    /** Throws IllegalArgumentException when the configuration names no remote server. */
    public static void start(Context context, String config, String name) {
        String remote = null;
        for (String line : config.split("\n")) {
            if (line.trim().startsWith("remote ")) {
                remote = line.trim().substring(7).trim();
            }
        }
        if (remote == null || remote.isEmpty()) {
            throw new IllegalArgumentException("No remote in the configuration of " + name);
        }
        VpnThread.instance.start(context.getApplicationContext(), name + " (" + remote + ")");
    }
}
