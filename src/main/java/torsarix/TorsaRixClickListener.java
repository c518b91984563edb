/*
 * Handles clicks on two buttons of the TorsaRix fragment, with the mode given at construction
 * choosing the handler. Mode 0 shares the user's referral code, and any other value opens the
 * connect-wallet screen. Sharing needs AppSettings.accountInfo; when it is null, the share button
 * opens the connect-wallet screen as well. Both navigation paths build the same argument bundle
 * and use the same navigation action.
 */
package torsarix;

import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.logging.AppLogger;

import app.model.UserAccount;

import app.settings.AppSettings;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.torsarix.TorsaRixFragment;

import analytics.Analytics;

import androidx.navigation.NavController;

import java.util.HashMap;
import kotlin.text.StringsKt;

public final class TorsaRixClickListener implements View.OnClickListener {
    public final TorsaRixFragment fragment;
    /**
     * 0 selects the share handler; every other value selects the connect-wallet handler.
     */
    public final int mode;

    public TorsaRixClickListener(TorsaRixFragment torsaRixFragment, int i) {
        this.mode = i;
        this.fragment = torsaRixFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TorsaRixHandle(this.fragment, view);
                return;
            default:
                TorsaRixHandleReferralError(this.fragment, view);
                return;
        }
    }

    private final void TorsaRixHandleReferralError(TorsaRixFragment torsaRixFragment, View view) {
        TorsaRixFragment torsaRixFragment2 = torsaRixFragment;
        Analytics.getInstance().log("On btnTorsaRixConnectWalletBottom clicked");
        // Exceptions from finding the controller or navigating are logged here and not thrown,
        // unlike the same navigation in TorsaRixHandle.
        try {
            NavController navController = NavHostFragment.findNavController(torsaRixFragment2);
            // Navigation arguments carry no referral code
            HashMap map = new HashMap<>();
            map.put("referral_code", null);
            Bundle bundle = new Bundle();
            // The key was put just above, so this test always passes and the bundle gets
            // referral_code mapped to null rather than having no entry.
            if (map.containsKey("referral_code")) {
                bundle.putString("referral_code", (String) map.get("referral_code"));
            }
            navController.navigate(R.id.action_torsaRixFragment_to_connectWalletFragment, bundle);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
        }
    }

    private final void TorsaRixHandle(TorsaRixFragment torsaRixFragment, View view) {
        TorsaRixFragment torsaRixFragment2 = torsaRixFragment;
        AppSettings appSettings = AppSettings.instance;
        if (AppSettings.accountInfo != null) {
            Analytics.getInstance().log("On ibTorsaRixShareCode clicked");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            String currentTitle = AppSettings.currentTitle;
            FennotorApp.Companion companion = FennotorApp.Companion;
            Context ref = FennotorApp.ref;
            String string = ref.getString(R.string.google_play_store);
            String r6 = StringsKt.replace(currentTitle, "<MARKETNAME>", string, false);
            UserAccount accountInfo = AppSettings.accountInfo;
            // Replacements are case-sensitive. Take a title "Use <CODE> on <MARKETNAME>", then a
            // literal backslash and n, then "Thanks", with code "AB12" and store name "S". The
            // shared text becomes "Use AB12 on S", a real newline, then "Thanks".
            intent.putExtra("android.intent.extra.TEXT", StringsKt.replace(StringsKt.replace(r6, "<CODE>", accountInfo.referralCode, false), "\\n", "\n", false));
            // The SEND action with a plain-text type lets the system offer any activity that
            // accepts shared text.
            intent.setType("text/plain");
            torsaRixFragment2.startActivity(intent);
            return;
        }
        Analytics.getInstance().log("On ibTorsaRixShareCode - ConnectWallet state clicked");
        NavController navController = NavHostFragment.findNavController(torsaRixFragment2);
        // Navigation arguments carry no referral code
        HashMap map = new HashMap<>();
        map.put("referral_code", null);
        Bundle bundle = new Bundle();
        if (map.containsKey("referral_code")) {
            bundle.putString("referral_code", (String) map.get("referral_code"));
        }
        navController.navigate(R.id.action_torsaRixFragment_to_connectWalletFragment, bundle);
    }
}
