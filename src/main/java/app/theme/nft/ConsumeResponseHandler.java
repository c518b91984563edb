package app.theme.nft;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.themes.FennotorThemesFragment;
import com.google.gson.internal.d_2;
import com.google.gson.internal.y_2;

import analytics.Analytics;
import app.logging.AppLogger;
import app.themes.viewmodel.ThemesViewModel;

/**
 * Takes the outcome of consuming a verified theme purchase (the themes case of the merged
 * app.settings.args.SettingsCallbacks, which stays out of the build with its library parts). Once
 * consumed, the theme list is reloaded from the server and the user is thanked; on failure the
 * loading state ends and the error is reported.
 */
public final class ConsumeResponseHandler implements ConsumeResponseListener {
    public final FennotorThemesFragment fragment;

    public ConsumeResponseHandler(String purchaseToken, FennotorThemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            Analytics.getInstance().log("Consumed!!!!");
            AppLogger.INSTANCE.logError("Consumed!!!!");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext).edit();
            // The cache key is written before the list is reloaded, so the reload asks the server.
            editor.putString("KEY_LOCAL_THEME_CACHE_KEY", "update");
            editor.apply();
            ThemesViewModel viewModel = fragment.getViewModel();
            viewModel.loadThemes();
            y_2.j(fragment, fragment.getString(R.string.pt_purchase_success_message));
        } else {
            Analytics.getInstance().log("On callConsume - ERROR");
            fragment.getViewModel().loading.postValue(Boolean.FALSE);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Fennotor Themes Page Screen");
            bundle.putString("error", "On callConsume - ERROR");
            d_2.s("error_catch", bundle);
        }
    }
}
