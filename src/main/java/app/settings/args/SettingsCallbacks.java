package app.settings.args;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.internal.y_2;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import dialogs.DialogHelper;
import app.logging.AppLogger;
import app.startup.StartUpStats;
import app.themes.viewmodel.InitializeContinuation;
import app.themes.viewmodel.ThemesViewModel;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.SettingsFragment;
import com.fennotor.ui.settings.themes.FennotorThemesFragment;

import analytics.Analytics;


import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * One class serves two callback interfaces. Which casts of first and second are valid depends on
 * the method called.
 */
public final class SettingsCallbacks implements Preference.OnPreferenceClickListener, ConsumeResponseListener {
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
        Ref.IntRef versionClickCount = (Ref.IntRef) this.first;
        Fragment fragment = (SettingsFragment) this.second;
        // from the tenth tap on, the start-up summary is shown
        if (++versionClickCount.element > 9) {
            FragmentActivity activity = fragment.requireActivity();
            String summary = StartUpStats.startUpSummary;
            DialogHelper.showDialog(activity, "Start up summary", summary, null, null, null, 248);
        }
        return true;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        FennotorThemesFragment fragment = (FennotorThemesFragment) this.second;
        // Only code 0 counts as success. Any other code takes the error path.
        if (billingResult.getResponseCode() == 0) {
            Analytics.getInstance().log("Consumed!!!!");
            AppLogger.INSTANCE.logError("Consumed!!!!");
            Context context = FennotorApp.appContext;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // The cache key is written before the view model is re-initialised below.
            editor.putString("KEY_LOCAL_THEME_CACHE_KEY", "update");
            editor.apply();
            ThemesViewModel viewModel = fragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeContinuation(viewModel, null));
            String string = fragment.getString(R.string.pt_purchase_success_message);
            y_2.j(fragment, string);
        } else {
            Analytics.getInstance().log("On callConsume - ERROR");
            // The loading flag is cleared here only on the error path.
            fragment.getViewModel().loading.setValue(Boolean.FALSE);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Fennotor Themes Page Screen");
            bundle.putString("error", "On callConsume - ERROR");
            com.google.gson.internal.d_2.s("error_catch", bundle);
        }
    }
}
