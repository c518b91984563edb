// Stand-in for the OpenVPN core's tunnel thread (see de.blinkt.openvpn.core.OpenVPNService): no
// tunnel is made; once started it reports CONNECTED, then the connection time every second with
// no traffic, until stopThread reports DISCONNECTED.
package tunnel;

import android.content.Context;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.Locale;

public final class VpnThread {
    public static final VpnThread instance = new VpnThread();
    /** The OpenVPN process; the stand-in runs none. */
    public static Process process;
    private Thread worker;
    private Context context;

    public synchronized void start(Context context, String server) {
        stopThread();
        this.context = context;
        VpnStatus.log("Connecting to " + server);
        OpenVPNService.broadcast(context, "CONNECTED", "00:00:00", "0 B", "0 B");
        long started = System.currentTimeMillis();
        worker = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(1000);
                    long seconds = (System.currentTimeMillis() - started) / 1000;
                    OpenVPNService.broadcast(context, null, String.format(Locale.ROOT, "%02d:%02d:%02d",
                            seconds / 3600, seconds / 60 % 60, seconds % 60), "0 B", "0 B");
                }
            } catch (InterruptedException stopped) {
                // stopThread ends the connection.
            }
        }, "VpnThread");
        worker.start();
    }

    public synchronized void stopThread() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
            OpenVPNService.broadcast(context, "DISCONNECTED", "", " ", " ");
        }
    }
}
