/*
 * A single callback object stands in for a dozen interfaces, choosing its behaviour from the int
 * kind and casting target to whatever object that branch works on. Each interface method switches
 * on kind, or acts the same for every kind when it has one body. Kind and target must therefore be
 * set as a matching pair before any callback arrives, or the cast throws ClassCastException.
 * Results go back either as return values or as writes into the target's own fields.
 */
package app.dispatch;

// Library-internal branches moved out of CallbackDispatcher, with the interfaces they implement.
// Their code belongs to Firebase (Crashlytics, Messaging, Remote Config, Installations), Google
// DataTransport and the billing client, or copies app code that the app runs elsewhere (kind 1:
// FennotorFragment's own permission callback; kind 2: BrowserViewModel.getCurrentTheme; b: the
// purchases listener app.theme.nft.PurchaseListener). Nothing in the app constructs a
// CallbackDispatcher that reaches them. Kept out of the build (build-excludes.txt).

import ac.f0_2;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import androidx.appcompat.widget.u0_2;
import app.db.entity.CurrentTheme;
import app.model.NftThemeOwl;
import app.settings.AppSettings;
import app.util.CommonUtils;
import browser.viewmodel.BrowserViewModel;
import com.fennotor.ui.browser.FennotorFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import d7.pb_2;
import ib.l0_2;
import ib.q0_2;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import org.json.JSONArray;
import org.json.JSONException;
import z9.g0_2;
import z9.i0_2;

final class CallbackDispatcher_internals
        implements k.a_2,
        androidx.activity.result.a_2,
        d3.h_2,
        u0_2.a_2,
        c6.b_2.a_2,
        b6.p_2.c_2,
        b6.p_2.a_2,
        r7.h_2,
        sb.a_2.a_3,
        r7.a_2,
        nb.h_2,
        r7.f_2 {
    /**
     * Any kind a method does not list falls to that method's default branch, so an unexpected
     * value runs the default code and is not rejected; only d, with no default, ignores other
     * kinds.
     */
    public int kind;
    /**
     * Its runtime type must match the cast in the branch that kind selects, because every branch
     * casts it without checking.
     */
    public Object target;

    @Override
    public final Object a(Object input) {
        switch (kind) {
            case 2: {
                BrowserViewModel viewModel = (BrowserViewModel) target;
                // A null input skips the theme update and just returns the stored session;
                // checkNotNull then throws if no session was ever stored.
                if (input != null) {
                    CurrentTheme theme = (CurrentTheme) input;
                    Objects.requireNonNull(viewModel);
                    androidx.lifecycle.u<String> homeUrl = viewModel.homeUrl;
                    // The theme id is lowercased with the default locale and then URI-encoded into
                    // the query value, so an id of "Owl_A" is appended as "owl_a".
                    StringBuilder builder = new StringBuilder("https://app.example/launch?owly=");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerCase = theme.id.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    builder.append(Uri.encode(lowerCase));
                    homeUrl.l(builder.toString());
                    AppSettings settings = AppSettings.INSTANCE;
                    // The session is replaced before it is read back below, so the value returned
                    // is the record converted from this theme.
                    AppSettings.session = CommonUtils.toRecord(theme);
                }
                AppSettings settings = AppSettings.INSTANCE;
                NftThemeOwl session = AppSettings.session;
                Intrinsics.checkNotNull(session);
                return session;
            }
            case 10: {
                b6.p_2 store = (b6.p_2) target;
                Cursor cursor = (Cursor) input;
                q5.b_2 staticValue = b6.p_2.z;
                Objects.requireNonNull(store);
                // The loop consumes the cursor to its end: for each row, the int in column 0 and
                // the string in column 1 go to store.a with the same fixed enum value. The method
                // always returns null.
                while (cursor.moveToNext()) {
                    int columnInt = cursor.getInt(0);
                    String string = cursor.getString(1);
                    store.a(columnInt, x5.c_2.a_2.MESSAGE_TOO_OLD, string);
                }
                return null;
            }
            case 18: {
                l0_2 store = (l0_2) target;
                Cursor cursor = (Cursor) input;
                Objects.requireNonNull(store);
                // Only the current row is read and the cursor is not moved, so the caller must
                // have positioned it on a row first.
                return store.j(cursor.getInt(0), cursor.getBlob(1));
            }
            default: {
                q0_2 store = (q0_2) target;
                Cursor cursor = (Cursor) input;
                Objects.requireNonNull(store);
                // Like the branch above, this reads the current row without moving the cursor: a
                // blob in column 0 and ints in columns 1 and 2.
                return store.h(cursor.getBlob(0), cursor.getInt(1), cursor.getInt(2));
            }
        }
    }

    @Override
    public final void b(d3.e_2 billingResult, List list) {
        // The purchase list is logged and then handed to the fragment; any Exception from
        // handlePurchases is caught here and reported, so it never reaches the caller.
        NDCRedirectionsFragment fragment = (NDCRedirectionsFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        AppLogger.INSTANCE.logError("queryPurchases - PurchasesResponseListener " + list);
        try {
            fragment.handlePurchases(billingResult, list);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            // The message carries the line number of the sixth frame of the cause's stack trace,
            // or the text "null" when the exception has no cause.
            Analytics.getInstance().log("Exception on handlePurchases - Error (queryPurchases) - " + (e.getCause() == null ? null : Integer.valueOf(e.getCause().getStackTrace()[5].getLineNumber())) + " - " + e.getMessage());
            Bundle bundle = new Bundle();
            // The same message is also sent as an "error_catch" event, tagged with the screen
            // name.
            bundle.putString("screen_name", "NDC Redirections Fragment Screen");
            bundle.putString("error", "Exception on handlePurchases - Error (queryPurchases) - " + (e.getCause() == null ? null : Integer.valueOf(e.getCause().getStackTrace()[5].getLineNumber())) + " - " + e.getMessage());
            com.google.gson.internal.d_2.s("error_catch", bundle);
        }
    }

    @Override
    public final void c(sb.b_2 provider) {
        // Each branch calls provider.get() once and stores the result into the target.
        switch (kind) {
            case 12: {
                w9.c_2 nativeHolder = (w9.c_2) target;
                Objects.requireNonNull(nativeHolder);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                nativeHolder.b.set((w9.a_2) provider.get());
                return;
            }
            case 16: {
                ((ka.f_2) target).b.set((t9.b_2) provider.get());
                return;
            }
            case 17: {
                fb.e_2 collector = (fb.e_2) target;
                // The collector's lock is held across the assignment and both following calls, so
                // other code that synchronizes on the collector never sees w set without the calls
                // that follow.
                synchronized (collector) {
                    collector.w = (t9.b_2) provider.get();
                    collector.E0();
                    collector.w.b(collector.v);
                }
                return;
            }
            default: {
                ob.c_2 holder = (ob.c_2) target;
                Objects.requireNonNull(holder);
                o9.b_2 listener = (o9.b_2) provider.get();
                // The listener is stored before it is called, so the stored reference is in place
                // even if that call throws.
                holder.c.set(listener);
                listener.a(ob.b_2.a);
                return;
            }
        }
    }

    public final void d(Object input) {
        // Only kind 1 acts; any other kind returns without effect.
        switch (kind) {
            case 1: {
                FennotorFragment fragment = (FennotorFragment) target;
                Boolean isGranted = (Boolean) input;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                // On a grant, the pending URL is downloaded and then cleared. If no URL was
                // pending, checkNotNull throws and nothing is started.
                if (isGranted.booleanValue()) {
                    Analytics.getInstance().log("File access permission is Granted!");
                    AppLogger.INSTANCE.logError("File access permission is Granted!");
                    String url = fragment.pendingDownloadUrl;
                    Intrinsics.checkNotNull(url);
                    fragment.startDownload(url);
                    fragment.pendingDownloadUrl = null;
                } else {
                    Analytics.getInstance().log("Storage Permission not allowed by user - File access permission is needed to download a file!");
                    AppLogger.INSTANCE.logError("File access permission is needed to download a file!");
                    // On a denial, the pending URL is left set, so a later grant would still
                    // download it.
                    com.google.gson.internal.y_2.i(fragment, R.string.download_file_permission_warning);
                }
                return;
            }
        }
    }

    @Override
    public final Object e() {
        switch (kind) {
            case 6: {
                return ((b6.d_2) target).y();
            }
            case 7: {
                ((a6.j_2) target).i.d();
                return null;
            }
            default: {
                a6.l_2 scheduler = (a6.l_2) target;
                // Every item from scheduler.b.z0() is passed on with the same constant 1; the
                // result is always null.
                for (t5.q_2 item : scheduler.b.z0()) {
                    scheduler.c.b(item, 1);
                }
                return null;
            }
        }
    }

    @Override
    public final void f(Object input) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        f0_2 subscriber = (f0_2) input;
        // The flag g is read under the subscriber's lock, but g(0L) runs only after that lock is
        // released, and only when both outer checks hold.
        if (messaging.g.b() && subscriber.h.a() != null) {
            synchronized (subscriber) {
                if (subscriber.g) {
                    return;
                }
            }
            subscriber.g(0L);
        }
    }

    @Override
    public final r7.i_2 h(Object input) {
        q9.b_2 request = (q9.b_2) target;
        q9.a_2 result = (q9.a_2) input;
        u8.a_2 client = request.b;
        // The request's id string is parsed as a long, for example "12345" becomes 12345L; a
        // non-numeric value throws NumberFormatException before the client is called.
        Long number = Long.parseLong(request.a);
        String nonce = result.a;
        // A null nonce throws NullPointerException with the message "Null nonce".
        Objects.requireNonNull(nonce, "Null nonce");
        return client.a(new u8.e_2(nonce, number));
    }

    @Override
    public final Object l(r7.i_2 task) {
        // The whole switch sits inside the try, so any throwable, including the checked
        // IOException from kind 23, leaves through sneakyThrow without being declared.
        try {
            // Only the default branch ever sets this to false.
            boolean activated = true;
            switch (kind) {
                case 13: {
                    Objects.requireNonNull((g0_2) target);
                    boolean success;
                    if (task.r()) {
                        z9.x_2 report = (z9.x_2) task.n();
                        pb_2 crashLogger = pb_2.v;
                        crashLogger.c("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                        File file = report.b();
                        // Failing to delete the report file is only logged; the enqueue still
                        // counts as a success.
                        if (file.delete()) {
                            crashLogger.c("Deleted report file: " + file.getPath());
                        } else {
                            crashLogger.f("Crashlytics could not delete report file: " + file.getPath(), null);
                        }
                        success = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.m());
                        success = false;
                    }
                    return Boolean.valueOf(success);
                }
                case 14: {
                    CountDownLatch latch = (CountDownLatch) target;
                    ExecutorService executorService = i0_2.a;
                    // The latch is counted down whatever the task's outcome, so a waiting thread
                    // is released on both success and failure.
                    latch.countDown();
                    return null;
                }
                case 15: {
                    r7.j_2 completion = (r7.j_2) target;
                    ExecutorService executorService = i0_2.a;
                    // The task's result or its exception is copied to the completion;
                    // requireNonNull makes a failed task with no exception throw here instead of
                    // passing on null.
                    if (task.r()) {
                        completion.d(task.n());
                    } else {
                        Exception exception = task.m();
                        Objects.requireNonNull(exception);
                        completion.c(exception);
                    }
                    return null;
                }
                case 21: {
                    return ((ob.f_2) target).c.a();
                }
                case 23: {
                    Objects.requireNonNull((ac.p_2) target);
                    Bundle bundle = (Bundle) task.o(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    String string = bundle.getString("registration_id");
                    // registration_id takes precedence over unregistered, and either one is
                    // returned as is. Without them, the error key decides: "RST" becomes
                    // INSTANCE_ID_RESET, and any other value, such as "TIMEOUT", becomes
                    // IOException("TIMEOUT").
                    if (string != null || (string = bundle.getString("unregistered")) != null) {
                        return string;
                    }
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    // A bundle with none of the three keys is logged with a fresh stack trace and
                    // treated as SERVICE_NOT_AVAILABLE.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                default: {
                    dc.a_2 fetcher = (dc.a_2) target;
                    Objects.requireNonNull(fetcher);
                    // On success, the in-memory cache is reset and its file deleted, each under
                    // its own lock, before the experiments are passed to fetcher.a. JSON and
                    // d9.a_2 errors are only logged, so the result stays true; it is false only
                    // when the task failed.
                    if (task.r()) {
                        ec.b_2 cache = fetcher.c;
                        synchronized (cache) {
                            cache.c = (r7.v_2) r7.l_2.e(null);
                        }
                        ec.e_2 fileStore = cache.b;
                        synchronized (fileStore) {
                            fileStore.a.deleteFile(fileStore.b);
                        }
                        if (task.n() == null) {
                            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                        } else {
                            JSONArray experiments = ((ec.c_2) task.n()).d;
                            if (fetcher.a != null) {
                                try {
                                    List<Map<String, String>> list = dc.a_2.a(experiments);
                                    fetcher.a.c(list);
                                } catch (JSONException e) {
                                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                                } catch (d9.a_2 e) {
                                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                                }
                            }
                        }
                    } else {
                        activated = false;
                    }
                    return Boolean.valueOf(activated);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at runtime, and T is inferred as
        // RuntimeException at the call site. The method never returns; its return type only lets
        // the caller write throw before it.
        throw (T) thrown;
    }
}
