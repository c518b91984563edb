/*
 * Attaches device, feature and wallet context to an analytics event and sends it through
 * FirebaseAnalytics. s fills the caller's bundle from AppSettings and the current account. It
 * calls r to turn the wallet app's package name into its installed version string, then logs the
 * event under the given name. r falls back to a placeholder string rather than throwing.
 */
package com.google.gson.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.model.NftThemeOwlFeatures;
import app.model.UserAccount;

import app.settings.AppSettings;

/** Analytics events with the device and wallet context; the library parts of d_2 are in d_2_internals.java. */
public final class d_2 {

    /**
     * Looks up versionName with flags 0. Any exception inside the try (null context or name,
     * package not installed, null versionName) yields "appNotFound" when a name was given and ""
     * when str is null, so r(null) returns "" without throwing.
     */
    public static final String r(String str) {
        String versionName;
        try {
            Context context = FennotorApp.ref;
            Intrinsics.checkNotNull(context);
            PackageManager manager = context.getPackageManager();
            Intrinsics.checkNotNull(str);
            PackageInfo packageInfo = manager.getPackageInfo(str, 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getRef()!!.packageManage\u2026ageInfo(packageName!!, 0)");
            versionName = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "{\n            val packag\u2026nfo.versionName\n        }");
        } catch (Exception e) {
            versionName = str != null ? "appNotFound" : "";
        }
        return versionName;
    }

    /**
     * bundle must be non-null, and any caller entries under these seven keys are overwritten.
     * is_connected holds the string "true" or "false". With no account or no wallet provider,
     * wallet_app and wallet_address are null and wallet_app_version is "", because r(null) returns
     * the empty string.
     */
    public static final void s(String str, Bundle bundle) {
        AppSettings appSettings = AppSettings.instance;
        bundle.putString("unique_device_id", appSettings.getUniqueDeviceId());
        bundle.putString("installation_id", appSettings.getOrCreateInstallationId());
        NftThemeOwlFeatures nftThemeOwlFeatures = AppSettings.walletState;
        String str2 = null;
        bundle.putString("available_features", nftThemeOwlFeatures != null ? nftThemeOwlFeatures.toString() : null);
        bundle.putString("is_connected", String.valueOf(AppSettings.accountInfo != null));
        UserAccount userAccount = AppSettings.accountInfo;
        String walletApp;
        Wallets provider;
        if (userAccount != null && (provider = userAccount.walletProvider) != null) {
            walletApp = provider.name();
        } else {
            walletApp = null;
        }
        bundle.putString("wallet_app", walletApp);
        UserAccount userAccount2 = AppSettings.accountInfo;
        bundle.putString("wallet_address", userAccount2 != null ? userAccount2.address : null);
        UserAccount userAccount3 = AppSettings.accountInfo;
        if (userAccount3 != null) {
            Wallets provider2 = userAccount3.walletProvider;
            if (provider2 != null) {
                str2 = provider2.packageName();
            }
        }
        bundle.putString("wallet_app_version", r(str2));
        FirebaseAnalytics.getInstance(FennotorApp.ref).logEvent(str, bundle);
    }
}
