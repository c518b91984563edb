package com.fennotor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ConnectionBarBinding;
import app.ui.listeners.NetworkStatusCallback;
import com.fennotor.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The connection bar: the default network callback's lost and available turn into the bar's two states. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionBarTest {

    @Test
    public void losingTheNetworkShowsNoInternetAndRegainingItShowsBackOnlineThenHidesTheBar() {
        FennotorHomeActivity activity = AppStart.INSTANCE.toBrowser();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        View bar = activity.findViewById(R.id.llConnectionBar);
        ConnectionBarBinding binding = DataBindingUtil.findBinding(bar);
        String noInternet = activity.getString(R.string.connection_bar_no_internet_connection);
        String backOnline = activity.getString(R.string.connection_bar_back_online);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().stream()
                .filter(c -> c instanceof NetworkStatusCallback).findFirst().get();

        // The network callbacks post from background threads: the waits run in real time.
        callback.onLost(network);
        assertTrue(AppStart.INSTANCE.waitFor(() -> bar.getVisibility() == View.VISIBLE && noInternet.contentEquals(binding.statusText.getText())));

        callback.onAvailable(network);
        assertTrue(AppStart.INSTANCE.waitFor(() -> backOnline.contentEquals(binding.statusText.getText())));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar stays for three seconds after reconnecting.
        assertTrue(AppStart.INSTANCE.waitFor(() -> bar.getVisibility() == View.GONE));
        assertEquals(backOnline, binding.statusText.getText().toString());
    }
}
