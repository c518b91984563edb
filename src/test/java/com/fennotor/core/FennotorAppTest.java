/*
 * Checks what the application sets up at process start and again when onCreate is called by hand.
 * It makes itself the static instance, sets up Firebase, stores an installation id and creates the
 * session store file in the cache directory. Each initWalletConnect call builds a new session
 * config with a fresh handshake topic and a 64-hex-digit key, using the bridge URL from
 * preferences, and writes it to that store. The Lottie network cache is stamped with the time on
 * first run, and is deleted with a new stamp once the stamp is more than seven days old.
 */
package com.fennotor.core;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.settings.AppSettings;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.teldevo.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FennotorAppTest {
    /**
     * Preference key holding the time of the last Lottie cache clear, in epoch milliseconds.
     */
    private static final String LOTTIE_KEY = "KEY_LAST_LOTTIE_CACHE_CLEAR_TIME";
    /**
     * 86,400,000 ms; the L suffix makes the multiplication long.
     */
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    @Test
    public void processStartSetsUpFirebaseIdsAndTheWalletSessionStore() {
        FennotorApp app = (FennotorApp) RuntimeEnvironment.getApplication();

        assertSame(app, FennotorApp.instance);
        assertNotNull(FirebaseApp.getInstance());
        // The id stored in preference file comolokko under key kelaynak must be the one
        // AppSettings returns, not a newly made one.
        String installationId = app.getSharedPreferences("comolokko", 0).getString("kelaynak", null);
        assertNotNull(installationId);
        assertEquals(installationId, AppSettings.instance.getOrCreateInstallationId());
        assertTrue(new File(app.getCacheDir(), "session_store.json").isFile());
        assertNotNull(FennotorApp.sessionStorage);
    }

    @Test
    public void eachWalletSessionOffersANewTopicAndKeyKeptInTheSessionStore() throws Exception {
        FennotorApp app = (FennotorApp) RuntimeEnvironment.getApplication();
        // commit stores the bridge URL synchronously before initWalletConnect reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_BRIDGE_URL", "https://bridge.test").commit();

        FennotorApp.Companion.initWalletConnect();
        Session.Config first = FennotorApp.sessionConfig;
        FennotorApp.Companion.initWalletConnect();
        Session.Config second = FennotorApp.sessionConfig;

        assertNotEquals(first.getHandshakeTopic(), second.getHandshakeTopic());
        assertTrue(second.getKey().matches("[0-9a-f]{64}"));
        assertEquals("wc:" + second.getHandshakeTopic() + "@1?bridge=https%3A%2F%2Fbridge.test&key=" + second.getKey(), second.toWCUri());
        String stored = new String(Files.readAllBytes(new File(app.getCacheDir(), "session_store.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(stored.contains(second.getHandshakeTopic()));
    }

    @Test
    public void lottieCacheIsStampedOnFirstRunAndClearedOnlyAfterSevenDays() {
        FennotorApp app = (FennotorApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        File cache = new File(app.getCacheDir(), "lottie_network_cache");
        // The file path serves only to create the cache directory; mkdirs returns true only if the
        // directory did not exist yet.
        assertTrue(new File(cache, "anim.json").getParentFile().mkdirs());

        app.onCreate();
        assertTrue(cache.exists());
        long stamped = prefs.getLong(LOTTIE_KEY, 0);
        assertTrue(stamped > 0);

        // Six days is under the seven-day limit, so the cache stays and the stamp is left
        // untouched.
        long sixDaysAgo = System.currentTimeMillis() - 6 * DAY_MS;
        prefs.edit().putLong(LOTTIE_KEY, sixDaysAgo).commit();
        app.onCreate();
        assertTrue(cache.exists());
        assertEquals(sixDaysAgo, prefs.getLong(LOTTIE_KEY, 0));

        long beforeClear = System.currentTimeMillis();
        // Eight days is past the limit, so the cache directory is deleted and a new stamp, at or
        // after beforeClear, is written.
        prefs.edit().putLong(LOTTIE_KEY, beforeClear - 8 * DAY_MS).commit();
        app.onCreate();
        assertFalse(cache.exists());
        assertTrue(prefs.getLong(LOTTIE_KEY, 0) >= beforeClear);
    }
}
