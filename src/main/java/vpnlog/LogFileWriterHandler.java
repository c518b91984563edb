package vpnlog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import de.blinkt.openvpn.core.LogItem;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.logging.AppLogger;

/**
 * Writes the OpenVPN log to a file on its own thread. Message 102 (LOG_INIT) carries the folder:
 * the log buffer so far is written to openvpnlog.txt there.
 */
public final class LogFileWriterHandler extends Handler {
    public static final int LOG_INIT = 102;

    public LogFileWriterHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == LOG_INIT && message.obj instanceof File) {
            try (FileWriter writer = new FileWriter(new File((File) message.obj, "openvpnlog.txt"))) {
                synchronized (VpnStatus.class) {
                    for (LogItem item : VpnStatus.logbuffer) {
                        writer.write(item + "\n");
                    }
                }
            } catch (IOException e) {
                AppLogger.INSTANCE.logException(e);
            }
        }
    }
}
