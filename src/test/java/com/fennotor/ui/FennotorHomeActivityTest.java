package com.fennotor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.settings.AppSettings;

import com.fennotor.R;
import com.fennotor.ui.startup.OnBoardingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The launcher: the splash runs the start-up configuration and hands over to the tabs screen,
 * which opens the last tab in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class FennotorHomeActivityTest {

    @Test
    public void firstStartShowsTheTutorialAndLeavesTheSplashForTheBrowser() throws InterruptedException {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; Pixel 8 Build/AP3A; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36");

        // A new process: the tabs screen has not yet opened the last tab.
        AppSettings.tabsAvailableHandled = false;

        FennotorHomeActivity activity = Robolectric.buildActivity(FennotorHomeActivity.class).setup().get();
        NavController navigation = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The start-up steps finish on background threads: wait in real time, up to 30 s.
        for (int i = 0; i < 300 && navigation.getCurrentDestination().getId() != R.id.fennotorFragment; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(R.id.fennotorFragment, navigation.getCurrentDestination().getId());
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), tutorial.getComponent().getClassName());
    }
}
