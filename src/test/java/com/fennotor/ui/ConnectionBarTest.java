/*
 * Starts the app to the browser through AppStart, finds the NetworkStatusCallback among the
 * callbacks registered with the shadow ConnectivityManager, and calls its onLost and onAvailable
 * directly with the active network. The tests then wait for the connection bar's visibility and
 * its status text, read through the bar's data binding, to reach the expected state. They cover a
 * loss followed by recovery, and a second loss arriving before the bar has hidden.
 */
package com.fennotor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ConnectionBarBinding;
import app.ui.listeners.NetworkStatusCallback;
import com.fennotor.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The connection bar: the default network callback's lost and available turn into the bar's two states. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionBarTest {
    /**
     * Captured once in setup, so each test drives the same callback and reads the same bar and
     * strings.
     */
    private Network network;
    private View bar;
    private ConnectionBarBinding binding;
    private String noInternet;
    private String backOnline;
    private ConnectivityManager.NetworkCallback callback;

    @Before
    public void startTheApp() {
        FennotorHomeActivity activity = AppStart.INSTANCE.toBrowser();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        network = connectivity.getActiveNetwork();
        bar = activity.findViewById(R.id.llConnectionBar);
        // The binding attached to the bar's root view, giving typed access to its status text.
        binding = DataBindingUtil.findBinding(bar);
        noInternet = activity.getString(R.string.connection_bar_no_internet_connection);
        backOnline = activity.getString(R.string.connection_bar_back_online);
        // The first NetworkStatusCallback registered; get() throws if there is none, failing
        // setup.
        callback = shadowOf(connectivity).getNetworkCallbacks().stream()
                .filter(c -> c instanceof NetworkStatusCallback).findFirst().get();
    }

    @Test
    public void losingTheNetworkShowsNoInternetAndRegainingItShowsBackOnlineThenHidesTheBar() {
        // The network callbacks post from background threads: the waits run in real time.
        callback.onLost(network);
        assertTrue(AppStart.INSTANCE.waitFor(() -> bar.getVisibility() == View.VISIBLE && noInternet.contentEquals(binding.statusText.getText())));

        callback.onAvailable(network);
        assertTrue(AppStart.INSTANCE.waitFor(() -> backOnline.contentEquals(binding.statusText.getText())));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar stays for three seconds after reconnecting.
        assertTrue(AppStart.INSTANCE.waitFor(() -> bar.getVisibility() == View.GONE));
        // Hiding leaves the back-online text in place rather than resetting it.
        assertEquals(backOnline, binding.statusText.getText().toString());
    }

    @Test
    public void losingTheNetworkAgainWithinThreeSecondsKeepsTheBarWhileOffline() {
        callback.onLost(network);
        assertTrue(AppStart.INSTANCE.waitFor(() -> noInternet.contentEquals(binding.statusText.getText())));
        callback.onAvailable(network);
        assertTrue(AppStart.INSTANCE.waitFor(() -> backOnline.contentEquals(binding.statusText.getText())));
        // A second loss before the bar has hidden.
        callback.onLost(network);
        assertTrue(AppStart.INSTANCE.waitFor(() -> noInternet.contentEquals(binding.statusText.getText())));
        // Well past the three seconds of the back-online wait: the bar is still up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
