package standin;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.security.SecureRandom;

/**
 * Gives Robolectric's device the ANDROID_ID that every phone has (64 random bits as hex, fixed for
 * the run) before the app is created, for every test and for the start command.
 */
public class DeviceIdPlugin implements TestEnvironmentLifecyclePlugin {
    private static final String ANDROID_ID = Long.toHexString(new SecureRandom().nextLong() | Long.MIN_VALUE);

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
    }
}
