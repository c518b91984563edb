// Stand-in for the OpenVPN core's log entry (see OpenVPNService).
package de.blinkt.openvpn.core;

public final class LogItem {
    public final long time = System.currentTimeMillis();
    public final String message;

    public LogItem(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return time + " " + message;
    }
}
