/*
 * Listens to a Firestore document and turns each snapshot into a WelvirelEndEvent, or null when
 * there is none, published on WelvirelManager.stateLiveData. When an event's id differs from the
 * one stored in default shared preferences, the new id is stored first and the home activity then
 * navigates to the winner screen. Later snapshots with the same id only refresh the LiveData.
 * Listener errors are logged and leave both the LiveData and the stored id unchanged.
 */
package app.ui.listeners;

import analytics.Analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.FennotorHomeActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.gson.Gson;
import com.google.gson.internal.y_2;

import app.logging.AppLogger;

import app.model.WelvirelEndEvent;

import androidx.navigation.NavController;

import app.pridenex.WelvirelManager;

import app.firebase.model.WelvirelSummary;

import kotlin.jvm.internal.Intrinsics;


/**
 * Reacts to Firestore snapshots of the welvirel result, publishing the event and opening the
 * winner screen at most once per id.
 */
public final class WinnerSnapshotListener implements EventListener<DocumentSnapshot> {
    /**
     * The home activity whose navController opens the winner screen; that controller must be
     * initialized by the time a new winning id arrives.
     */
    public final FennotorHomeActivity activity;

    public WinnerSnapshotListener(FennotorHomeActivity fennotorHomeActivity) {
        this.activity = fennotorHomeActivity;
    }

    @Override
    public final void onEvent(DocumentSnapshot obj, FirebaseFirestoreException error) {
        WelvirelEndEvent welvirelEndEvent;
        DocumentSnapshot snapshot = obj;
        FennotorHomeActivity fennotorHomeActivity = this.activity;
        int i = FennotorHomeActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fennotorHomeActivity, "this$0");
        // On a listener error the method returns before touching the LiveData or preferences, so
        // the last published state stays in place.
        if (error != null) {
            AppLogger.INSTANCE.log(5, "aak- Listen failed.", error);
            return;
        }
        // A missing document counts as not won and publishes null, which clears any earlier event
        // for observers.
        if (snapshot == null || !snapshot.exists()) {
            AppLogger.INSTANCE.logError("aak- Current data: null");
            Analytics.getInstance().log("FennotorHomeActivity - SnapshotListener - USER NOT WON");
            welvirelEndEvent = null;
        } else {
            AppLogger.INSTANCE.logError("aak- Current data: " + snapshot.getData());
            // Round-trips the data map through JSON to bind it to WelvirelSummary.
            Object parsed = new Gson().fromJson(new Gson().toJson(snapshot.getData()), WelvirelSummary.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(Gson().t…atorEndEvent::class.java)");
            WelvirelSummary welvirelSummary = (WelvirelSummary) parsed;
            welvirelEndEvent = new WelvirelEndEvent(welvirelSummary.getWelvirelId(), y_2.e(welvirelSummary.getWelvirel()), welvirelSummary.getWelvirelUserMultiplier());
            Analytics.getInstance().log("FennotorHomeActivity - SnapshotListener - USER WON -" + welvirelEndEvent);
        }
        // setValue updates observers at once and must be called on the main thread. Both null and
        // non-null events are published.
        WelvirelManager.stateLiveData.setValue(welvirelEndEvent);
        if (welvirelEndEvent != null) {
            String str = welvirelEndEvent.welvirelId;
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context context = FennotorApp.instance;
            Intrinsics.checkNotNull(context);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Shows the winner screen once per id. With a1 stored, a snapshot for a1 skips
            // navigation, while one for a2 stores a2 and navigates. With nothing stored yet, any
            // id navigates.
            String string = sharedPreferences.getString("KEY_WELVIREL_LAST_SHOWN_OCC_ID", null);
            if (!Intrinsics.areEqual(str, string)) {
                Analytics.getInstance().log("FennotorHomeActivity - SnapshotListener - NAVIGATION TO WINNER SCREEN");
                String str2 = welvirelEndEvent.welvirelId;
                Context editContext = FennotorApp.instance;
                Intrinsics.checkNotNull(editContext);
                // The id is saved with apply, an asynchronous write, before navigating, so the
                // same id does not trigger navigation again even if navigation throws.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(editContext).edit();
                edit.putString("KEY_WELVIREL_LAST_SHOWN_OCC_ID", str2);
                edit.apply();
                NavController navController = fennotorHomeActivity.navController;
                if (navController != null) {
                    navController.navigate(R.id.action_global_occWinnerFragment, null);
                } else {
                    // A navController that was never assigned throws
                    // UninitializedPropertyAccessException, after the id has already been saved.
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            }
        }
    }
}
