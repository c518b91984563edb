package standin;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts the REST stand-in server (stubs/standin/LocalServer) before Robolectric creates the app,
 * for every test and for the start command, so the app's settings point at it.
 */
public class StandInServerPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            LocalServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
