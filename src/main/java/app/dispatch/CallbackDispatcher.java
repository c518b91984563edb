package app.dispatch;

import ac.f0_2;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.u0_2;

import app.bookmarks.BookmarksViewModel;
import app.bookmarks.ImportBookmarksTask;
import app.databinding.ProgressFormBindingBase;
import app.db.entity.CurrentTheme;
import app.logging.AppLogger;
import app.model.NftThemeOwl;
import app.pridenex.CountryCode;
import app.settings.AppSettings;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import browser.viewmodel.BrowserViewModel;

import com.fennotor.R;
import com.fennotor.ui.browser.FennotorFragment;
import com.fennotor.ui.settings.bookmarks.BookmarksFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.fennotor.ui.settings.welvirel.SyraDorFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import d7.pb_2;
import analytics.Analytics;

import ib.l0_2;
import ib.q0_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

import z9.g0_2;
import z9.i0_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Shared callback implementation; {@code kind} selects which callback body runs for {@code target}.
 */
public final class CallbackDispatcher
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
        r7.f_2
{
    /**
     * Each interface method reads only its own case labels. Any other kind falls into that
     * method's default branch, which casts target to the default's type. A kind and target that do
     * not match fail there with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object input) {
        // A null input keeps the stored session. A non-null input rewrites both the home URL and
        // the session before the session is returned.
        switch (kind) {
            case 2: {
                BrowserViewModel viewModel = (BrowserViewModel) target;
                if (input != null) {
                    CurrentTheme theme = (CurrentTheme) input;
                    Objects.requireNonNull(viewModel);
                    androidx.lifecycle.u<String> homeUrl = viewModel.homeUrl;
                    StringBuilder builder = new StringBuilder("https://app.example/launch?owly=");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerCase = theme.id.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    builder.append(Uri.encode(lowerCase));
                    homeUrl.l(builder.toString());
                    AppSettings settings = AppSettings.INSTANCE;
                    AppSettings.session = CommonUtils.toRecord(theme);
                }
                // With null input, the session stored by an earlier call is returned as it stands.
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
                // This drains every remaining row from the cursor's current position, reading
                // column 0 as int and column 1 as string. An empty cursor makes no calls. The
                // result is always null.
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
                // Reads only the current row and does not move the cursor, so the caller must
                // already have positioned it on a row.
                return store.j(cursor.getInt(0), cursor.getBlob(1));
            }
            default: {
                q0_2 store = (q0_2) target;
                Cursor cursor = (Cursor) input;
                Objects.requireNonNull(store);
                // Column order here is blob, int, int, unlike the int, blob order of the branch
                // above.
                return store.h(cursor.getBlob(0), cursor.getInt(1), cursor.getInt(2));
            }
        }
    }

    @Override
    public final void b(d3.e_2 billingResult, List list) {
        NDCRedirectionsFragment fragment = (NDCRedirectionsFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        AppLogger.INSTANCE.logError("queryPurchases - PurchasesResponseListener " + list);
        // Failures in handling purchases are logged and reported as an "error_catch" event, never
        // rethrown to the billing caller.
        try {
            fragment.handlePurchases(billingResult, list);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            Analytics.getInstance().log("Exception on handlePurchases - Error (queryPurchases) - " + (e.getCause() == null ? null : Integer.valueOf(e.getCause().getStackTrace()[5].getLineNumber())) + " - " + e.getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "NDC Redirections Fragment Screen");
            bundle.putString("error", "Exception on handlePurchases - Error (queryPurchases) - " + (e.getCause() == null ? null : Integer.valueOf(e.getCause().getStackTrace()[5].getLineNumber())) + " - " + e.getMessage());
            com.google.gson.internal.d_2.s("error_catch", bundle);
        }
    }

    @Override
    public final void c(sb.b_2 provider) {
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
                // The field assignment and both follow-up calls run while holding the collector's
                // monitor. Other code synchronized on the collector therefore sees the new value
                // only after those calls have run.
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
                // The listener is stored before it is first called, so it is already reachable
                // through the holder during that call.
                holder.c.set(listener);
                listener.a(ob.b_2.a);
                return;
            }
        }
    }

    @Override
    public final void d(Object input) {
        switch (kind) {
            case 1: {
                FennotorFragment fragment = (FennotorFragment) target;
                Boolean isGranted = (Boolean) input;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                // On grant the pending URL is started and then cleared, so a later grant does not
                // start it again. On denial the pending URL is kept and a warning is shown.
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
                    com.google.gson.internal.y_2.i(fragment, R.string.download_file_permission_warning);
                }
                return;
            }
            default: {
                BookmarksFragment fragment = (BookmarksFragment) target;
                ActivityResult activityResult = (ActivityResult) input;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppLogger logger = AppLogger.INSTANCE;
                logger.logError(activityResult);
                // -1 is Activity.RESULT_OK. Any other result code is treated as no file chosen.
                if (activityResult.u == -1) {
                    InputStream inputStream;
                    // A missing intent, a missing data URI or a failure to open the stream all end
                    // in the catch below or a null stream. In that case nothing is imported.
                    try {
                        ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                        Intent intent = activityResult.v;
                        Uri data;
                        if (intent != null) {
                            data = intent.getData();
                        } else {
                            data = null;
                        }
                        Intrinsics.checkNotNull(data);
                        inputStream = contentResolver.openInputStream(data);
                        Intrinsics.checkNotNull(inputStream);
                    } catch (Exception e) {
                        AppLogger.INSTANCE.logException(e);
                        Analytics.getInstance().log("Import Bookmarks - error while reading the chosen file");
                        inputStream = null;
                    }
                    if (inputStream != null) {
                        BookmarksViewModel viewModel = fragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // The open stream is handed to the import task. This method does not close
                        // it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportBookmarksTask(viewModel, inputStream, null));
                        return;
                    }
                    return;
                }
                logger.logError("There is no chosen file");
                Analytics.getInstance().log("Import Bookmarks - There is no chosen file");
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
                // Each item from the source is passed on with the value 1, one call per item. An
                // empty list makes no calls.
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
        // The subscriber is started with 0 only when both conditions hold and its flag is clear.
        // The flag is read under the subscriber's monitor, and the call runs after the monitor is
        // released.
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
        // A request value that is not a decimal long throws NumberFormatException out of this
        // method.
        Long number = Long.parseLong(request.a);
        String nonce = result.a;
        // A null nonce throws NullPointerException with the message "Null nonce" before the client
        // is called.
        Objects.requireNonNull(nonce, "Null nonce");
        return client.a(new u8.e_2(nonce, number));
    }

    @Override
    public final Object l(r7.i_2 task) {
        try {
            // Only the remote-config branch uses this. It stays true unless that branch's task
            // failed.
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
                        // The report file is deleted only after a successful enqueue. A failed
                        // delete is logged but still counts as success.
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
                    // Counts down whatever the task outcome, so waiters are released on failure
                    // too.
                    latch.countDown();
                    return null;
                }
                case 15: {
                    r7.j_2 completion = (r7.j_2) target;
                    ExecutorService executorService = i0_2.a;
                    if (task.r()) {
                        completion.d(task.n());
                    } else {
                        Exception exception = task.m();
                        // A failed task is expected to carry an exception. A null one throws here
                        // instead of completing the target.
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
                    // A null bundle is treated the same as an unexpected response:
                    // SERVICE_NOT_AVAILABLE.
                    Bundle bundle = (Bundle) task.o(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    String string = bundle.getString("registration_id");
                    // "registration_id" wins over "unregistered". Either value, when present, is
                    // returned as is.
                    if (string != null || (string = bundle.getString("unregistered")) != null) {
                        return string;
                    }
                    String error = bundle.getString("error");
                    // "RST" maps to INSTANCE_ID_RESET. Any other error string becomes the
                    // exception message verbatim.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    // A bundle with none of the known keys is logged together with a stack trace
                    // for context, then reported as SERVICE_NOT_AVAILABLE.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                default: {
                    dc.a_2 fetcher = (dc.a_2) target;
                    Objects.requireNonNull(fetcher);
                    if (task.r()) {
                        ec.b_2 cache = fetcher.c;
                        // On success the cache is reset under its own lock before the backing file
                        // is deleted under the file store's lock. The two locks are taken one
                        // after the other, never nested.
                        synchronized (cache) {
                            cache.c = (r7.v_2) r7.l_2.e(null);
                        }
                        ec.e_2 fileStore = cache.b;
                        synchronized (fileStore) {
                            fileStore.a.deleteFile(fileStore.b);
                        }
                        // A null activated config is only logged. The result still counts as
                        // activated.
                        if (task.n() == null) {
                            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                        } else {
                            JSONArray experiments = ((ec.c_2) task.n()).d;
                            if (fetcher.a != null) {
                                // Experiment parse or update failures are logged and do not change
                                // the activated result.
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
                        // A failed task skips every cache and file change above.
                        activated = false;
                    }
                    return Boolean.valueOf(activated);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException from the registration branch, pass
            // through this rethrow unchanged and unwrapped. Callers therefore see the original
            // type even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        SyraDorFragment fragment = (SyraDorFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgressFormBindingBase binding = fragment.binding;
        if (binding == null) {
            // throw null raises a NullPointerException if the call before it returns.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // -16777216 is 0xFF000000, opaque black in ARGB. The label is reset to it on every menu
        // click.
        binding.firstLabel.setTextColor(-16777216);
        // Each country item sets the country code, its dialing prefix label and the input
        // placeholder. Only TR and UK get a non-empty placeholder. The binding is re-read before
        // each use, and each read is null-checked.
        switch (menuItem.getItemId()) {
            case R.id.countryAU:
                fragment.getViewModel().userLiveData.l(CountryCode.AU);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+61");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryCA:
                fragment.getViewModel().userLiveData.l(CountryCode.CA);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+1");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryDE:
                fragment.getViewModel().userLiveData.l(CountryCode.DE);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+49");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryDZ:
                fragment.getViewModel().userLiveData.l(CountryCode.DZ);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+213");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryEG:
                fragment.getViewModel().userLiveData.l(CountryCode.EG);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+20");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryFR:
                fragment.getViewModel().userLiveData.l(CountryCode.FR);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+33");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryIN:
                fragment.getViewModel().userLiveData.l(CountryCode.IN);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+91");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryJP:
                fragment.getViewModel().userLiveData.l(CountryCode.JP);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+81");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryKR:
                fragment.getViewModel().userLiveData.l(CountryCode.KR);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+82");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryMA:
                fragment.getViewModel().userLiveData.l(CountryCode.MA);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+212");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryNG:
                fragment.getViewModel().userLiveData.l(CountryCode.NG);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+234");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryRO:
                fragment.getViewModel().userLiveData.l(CountryCode.RO);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+40");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryTR:
                fragment.getViewModel().userLiveData.l(CountryCode.TR);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+90");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("5xxxxxxxxx");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryUK:
                fragment.getViewModel().userLiveData.l(CountryCode.UK);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+44");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("7xxxxxxxxx");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryUS:
                fragment.getViewModel().userLiveData.l(CountryCode.US);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+1");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // An unmatched item id leaves code, label and placeholder unchanged, but its icon is
            // still copied below.
            default:
                break;
        }

        // Runs for every clicked item, so the shown icon always follows the last selection.
        binding = fragment.binding;
        if (binding != null) {
            binding.firstIcon.setImageDrawable(menuItem.getIcon());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails. The given throwable itself
        // propagates and this method never returns normally.
        throw (T) thrown;
    }
}
