// Stand-in for the OpenVPN core's status log (see OpenVPNService): the log buffer and the
// log-file writer's thread and handler that the VPN screen starts.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;

public final class VpnStatus {
    public static final LinkedList<LogItem> logbuffer = new LinkedList<>();
    public static HandlerThread mHandlerThread;
    public static Handler mLogFileHandler;

    private VpnStatus() {
    }

    public static synchronized void log(String message) {
        logbuffer.add(new LogItem(message));
    }
}
