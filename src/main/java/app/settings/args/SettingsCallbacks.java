/*
 * One class implementing several unrelated callback interfaces. Each instance uses first and
 * second as the two inputs of one callback, and variant chooses between behaviours where a method
 * has more than one. Every method casts first and second to the types it expects, so an instance
 * built for one callback throws ClassCastException if invoked through another. The callbacks cover
 * a tap counter on a settings preference, the result of consuming a purchase, chaining or wrapping
 * provider handlers, recording remote config fetch status and completing a task source.
 */
package app.settings.args;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.internal.y_2;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import app.dialogs.DialogHelper;
import app.logging.AppLogger;
import app.startup.StartUpStats;
import app.themes.viewmodel.InitializeContinuation;
import app.themes.viewmodel.ThemesViewModel;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.SettingsFragment;
import com.fennotor.ui.settings.themes.FennotorThemesFragment;

import analytics.Analytics;

import java.util.Date;
import java.util.concurrent.ExecutorService;

import oa.i0_2;

import r7.l_2;

import kotlin.jvm.internal.Ref;

import t5.q_2;

import wc.k0_2;
import wc.q0_2;

import z9.x_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class SettingsCallbacks implements Preference.OnPreferenceClickListener, d3.g_2, c6.b_2.a_2,
        sb.a_2.a_3, q5.h_2, ma.c_2, r7.a_2 {
    /**
     * Only c() and l() read it: 3 selects chaining in c(), and 7 selects the request branch in
     * l().
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public SettingsCallbacks(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The IntRef is shared by reference, so the count persists across taps on the same
        // preference.
        Ref.IntRef versionClickCount = (Ref.IntRef) this.first;
        Fragment fragment = (SettingsFragment) this.second;
        // from the tenth tap on, the start-up summary is shown
        if (++versionClickCount.element > 9) {
            FragmentActivity activity = fragment.requireActivity();
            String summary = StartUpStats.startUpSummary;
            // Shown on the tenth tap and on every tap after it, since the counter is never reset
            // here.
            DialogHelper.showDialog(activity, "Start up summary", summary, null, null, null, 248);
        }
        // True tells the preference framework the click was handled.
        return true;
    }

    @Override
    public final void b(d3.e_2 billingResult, String purchaseToken) {
        FennotorThemesFragment fragment = (FennotorThemesFragment) this.second;
        // Any nonzero value in billingResult.a takes the error branch below.
        if (billingResult.a == 0) {
            Analytics.getInstance().log("Consumed!!!!");
            AppLogger.INSTANCE.logError("Consumed!!!!");
            Context context = FennotorApp.appContext;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // Written before the reload is launched; apply() updates the in-memory preferences at
            // once, so the initialization sees the new value.
            editor.putString("KEY_LOCAL_THEME_CACHE_KEY", "update");
            editor.apply();
            ThemesViewModel viewModel = fragment.getViewModel();
            // Runs in the view model's scope, which is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeContinuation(viewModel, null));
            String string = fragment.getString(R.string.pt_purchase_success_message);
            y_2.j(fragment, string);
        } else {
            Analytics.getInstance().log("On callConsume - ERROR");
            fragment.getViewModel().loading.l(Boolean.FALSE);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Fennotor Themes Page Screen");
            bundle.putString("error", "On callConsume - ERROR");
            com.google.gson.internal.d_2.s("error_catch", bundle);
        }
    }

    @Override
    public final Object e() {
        a6.j_2 uploader = (a6.j_2) this.first;
        q_2 transportContext = (q_2) this.second;
        return uploader.c.j1(transportContext);
    }

    @Override
    public final void c(sb.b_2 provider) {
        switch (this.variant) {
            case 3: {
                sb.a_2.a_3 firstHandler = (sb.a_2.a_3) this.first;
                sb.a_2.a_3 secondHandler = (sb.a_2.a_3) this.second;
                // Forwards the same provider to the first handler, then to the second, in that
                // order.
                firstHandler.c(provider);
                secondHandler.c(provider);
                return;
            }
            default: {
                ExecutorService executor = (ExecutorService) this.first;
                i0_2.b_2 listener = (i0_2.b_2) this.second;
                ((o9.b_2) provider.get()).a(new ka.a_2(executor, listener));
                return;
            }
        }
    }

    @Override
    public final Object l(r7.i_2 task) {
        switch (this.variant) {
            case 7: {
                mb.p_2 target = (mb.p_2) this.first;
                q0_2 request = (q0_2) this.second;
                return l_2.e(((k0_2) task.n()).P(request, target.c));
            }
            default: {
                com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.first;
                Date fetchTime = (Date) this.second;
                // On success, the status -1 and the fetch time are stored together in one edit.
                if (task.r()) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                    // Locking on metadata.b keeps these writes from interleaving with others that
                    // lock the same object.
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime())
                                .apply();
                    }
                } else {
                    Exception e = task.m();
                    // A failed task with a null exception leaves the stored status unchanged. A
                    // dc.d_2 stores 2, and any other exception stores 1.
                    if (e != null) {
                        boolean throttled = e instanceof dc.d_2;
                        com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                        if (throttled) {
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The task is returned unchanged, so whatever follows sees the same result or
                // failure.
                return task;
            }
        }
    }

    @Override
    public final void g(Exception exc) {
        r7.j_2 completionSource = (r7.j_2) this.first;
        x_2 report = (x_2) this.second;
        // A non-null exception goes to c, and otherwise the report is passed to d.
        if (exc != null) {
            completionSource.c(exc);
        } else {
            completionSource.d(report);
        }
    }
}
