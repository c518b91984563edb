/*
 * Drives the home activity under Robolectric with the application_lock preference on, and checks
 * the lock overlay, the biometric prompt, the FLAG_SECURE window flag and the toolbar across pause
 * and resume. Setup fakes an internet connection, registers Picasso's provider, stores the
 * preference and clears static database and settings state before building the activity, so each
 * test starts like a fresh process. Each test answers the shadow biometric prompt with success or
 * a chosen error, then polls in real time for the overlay, messages, dialogs or started intents
 * that follow. The last test checks that a queued snackbar message survives a garbage collection.
 */
package com.fennotor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.settings.AppSettings;
import com.fennotor.R;
import com.fennotor.repository.db.FennotorDatabase;
import com.fennotor.ui.settings.SettingsRows;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The app lock: with application_lock on, every resume covers the app and asks for a biometric. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Kept so tests can pause and resume the same activity instance after setup.
     */
    private ActivityController<FennotorHomeActivity> controller;
    private FennotorHomeActivity activity;
    /**
     * The lock layout: VISIBLE means the app is covered, GONE means it is unlocked.
     */
    private View overlay;

    @Before
    public void startLocked() {
        // Gives the active network the internet capability, so the app sees a connection during
        // start-up, as AppStart also does.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // A fixed default user agent for Robolectric's fake WebView settings, the same one
        // AppStart sets.
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; Pixel 8 Build/AP3A; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36");
        // A phone creates the manifest's content providers when the process starts (Picasso takes its context from its provider).
        Robolectric.setupContentProvider(PicassoProvider.class, "com.fennotor.com.squareup.picasso");
        // commit() writes synchronously, so the preference is stored before the activity below
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("application_lock", true).commit();

        // A new process, as AppStart starts one.
        FennotorDatabase.instance = null;
        // These statics outlive a single test in the same JVM; left set, a test would inherit the
        // previous test's tab handling and session.
        AppSettings.tabsAvailableHandled = false;
        AppSettings.session = null;
        // setup() runs create, start and resume, so the lock path begins inside this call.
        controller = Robolectric.buildActivity(FennotorHomeActivity.class).setup();
        activity = controller.get();
        overlay = activity.findViewById(R.id.llAppLockLayout);
    }

    @Test
    public void pauseCoversTheAppAndResumePromptsUntilABiometricUnlocksIt() throws InterruptedException {
        // The overlay already covers the app while the first prompt waits for an answer.
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Unlocking hides the overlay asynchronously, hence the poll rather than a direct check.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitUntil(() -> overlay.getVisibility() == View.GONE);

        // Pausing covers the app at once and sets FLAG_SECURE, which keeps the window out of
        // screenshots and the recents preview.
        controller.pause();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Resuming clears the flag immediately, but the overlay stays until a new prompt succeeds.
        controller.resume();
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitUntil(() -> overlay.getVisibility() == View.GONE);
    }

    @Test
    public void promptErrorsShowTheirMessagesAndOnlyCancellingPromptsAgain() throws InterruptedException {
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Lockout ends the prompt session without a new one: the session is null and the overlay
        // stays, showing only the error's message.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "locked out");
        // The message resource's number matches BiometricPrompt's code for the error, 7 for
        // lockout.
        waitUntil(() -> isShowing(activity.getString(R.string.bio_error_7)));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // The retry button on the overlay asks again; a cancel shows its message and asks again by itself.
        activity.findViewById(R.id.llAppLockRetry).performClick();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Unlike lockout, a user cancel shows its message (code 10) and then a new prompt appears
        // without any click.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "canceled");
        waitUntil(() -> isShowing(activity.getString(R.string.bio_error_10)));
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void noBiometricsOffersEnrollingOneOrTurningTheLockOff() throws InterruptedException {
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // No enrolled biometrics opens an AlertDialog instead of a message; the instanceof check
        // skips any other dialog shown earlier.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "none enrolled");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work so the enrol intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The splash may have started the tutorial before: look past it.
        Intent started;
        // Drains started intents in order until the enrol action; null means the queue ran out
        // without it, failing the assertion below.
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && !Settings.ACTION_BIOMETRIC_ENROLL.equals(started.getAction()));
        assertNotNull(started);

        // Retrying brings the same dialog back, this time to take the negative button.
        activity.findViewById(R.id.llAppLockRetry).performClick();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "none enrolled");
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button turns the lock off: the overlay hides and the preference is written
        // false; the default true makes a missing key fail too.
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("application_lock", true));
        // With the preference off, a pause and resume neither covers the app nor prompts.
        controller.pause().resume();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void turningTheLockOffFromTheNoBiometricsDialogBringsTheToolbarBack() throws InterruptedException {
        // Unlocks first and waits for the browser screen, so the settings screen opens from a
        // known destination.
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitUntil(() -> activity.navController.getCurrentDestination().getId() == R.id.fennotorFragment);
        // The settings screen shows the toolbar; the app is left and opened again there.
        SettingsRows.INSTANCE.open(activity);
        // The settings screen shows the toolbar; after resuming while locked it is hidden behind
        // the lock.
        assertTrue(activity.getSupportActionBar().isShowing());
        controller.pause().resume();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertFalse(activity.getSupportActionBar().isShowing());

        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "none enrolled");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the lock off restores the toolbar the settings screen had before the lock.
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void aMessageShownWhileAnotherIsUpShowsEvenIfMemoryIsCollectedBeforeIt() throws InterruptedException {
        // The first message must be showing so that the second has to wait behind it.
        activity.showSnackbarMessage(R.string.bio_error_7);
        waitUntil(() -> isShowing(activity.getString(R.string.bio_error_7)));
        // The snackbar manager holds the message waiting behind the shown one only weakly.
        activity.showSnackbarMessage(R.string.bio_error_10);
        // If the queued message were lost with the collection, the wait below would time out.
        System.gc();
        waitUntil(() -> isShowing(activity.getString(R.string.bio_error_10)));
    }

    /**
     * Searches the whole decor view, so it finds snackbar text as well as text on the overlay.
     */
    private boolean isShowing(String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth first; isShown needs the view and all its ancestors visible, and contentEquals
     * compares spanned text by its characters.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (contains(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Waits in real time, up to 30 s, idling the main looper (the splash's start-up steps run on background threads). */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one already true returns at once;
        // otherwise at most 300 rounds of 100 ms real sleep plus 100 ms of looper time, about 30
        // s.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition is still false after the last round; one that turns true
        // on the final idle still passes.
        assertTrue(condition.getAsBoolean());
    }
}
