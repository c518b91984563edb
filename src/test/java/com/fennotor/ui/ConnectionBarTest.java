package com.fennotor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.ConnectionBarBinding;
import app.settings.AppSettings;
import app.ui.listeners.NetworkStatusCallback;
import com.fennotor.R;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The connection bar: the default network callback's lost and available turn into the bar's two states. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionBarTest {

    @Test
    public void losingTheNetworkShowsNoInternetAndRegainingItShowsBackOnlineThenHidesTheBar() throws InterruptedException {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setNetworkCapabilities(network, internet);
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; Pixel 8 Build/AP3A; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36");

        // A phone creates the manifest's content providers when the process starts (Picasso takes its context from its provider).
        Robolectric.setupContentProvider(PicassoProvider.class, "com.fennotor.com.squareup.picasso");
        // A new process: the tabs screen has not yet opened the last tab.
        AppSettings.tabsAvailableHandled = false;

        FennotorHomeActivity activity = Robolectric.buildActivity(FennotorHomeActivity.class).setup().get();
        NavController navigation = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitUntil(() -> navigation.getCurrentDestination().getId() == R.id.fennotorFragment);
        View bar = activity.findViewById(R.id.llConnectionBar);
        ConnectionBarBinding binding = DataBindingUtil.findBinding(bar);
        String noInternet = activity.getString(R.string.connection_bar_no_internet_connection);
        String backOnline = activity.getString(R.string.connection_bar_back_online);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().stream()
                .filter(c -> c instanceof NetworkStatusCallback).findFirst().get();

        callback.onLost(network);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE && noInternet.contentEquals(binding.statusText.getText()));

        callback.onAvailable(network);
        waitUntil(() -> backOnline.contentEquals(binding.statusText.getText()));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar stays for three seconds after reconnecting.
        waitUntil(() -> bar.getVisibility() == View.GONE);
        assertEquals(backOnline, binding.statusText.getText().toString());
    }

    /** The network callbacks post from background threads: waits in real time, up to 30 s, idling the main looper. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
