/*
 * Holds process-wide app state in static fields and wraps preference reads and writes made through
 * FennotorApp.instance. Class initialization builds the page URLs from the staging or production
 * base that isDevBuild() selects, and stamps the owl image URL with a timestamp kept in
 * preferences. The instance methods return stored values such as the bridge URL and the giveaway
 * referral, and produce identifiers for the installation and the device.
 * updateDevicePushNotificationId() sends those identifiers with a push token to a remote function
 * and passes TaskResultCallback.pushIdCallback for the outcome.
 */
package app.settings;


import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import app.api.ApiClient;
import app.logging.AppLogger;
import app.model.DordaFenProvider;
import app.model.NftThemeOwl;
import app.model.NftThemeOwlFeatures;
import app.model.UserAccount;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.core.FennotorApp;
import com.fennotor.repository.firebasefunctions.response.FmReferralObject;
import com.google.gson.Gson;

import analytics.Analytics;

import config.AppBuildConfig;

import kotlin.Pair;


import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import kotlin.collections.MapsKt;

/**
 * Process-wide settings are kept in static fields and preferences are read through
 * FennotorApp.instance. The static block reads preferences, so FennotorApp.instance must be set
 * before this class is first used.
 */
public final class AppSettings {
    /**
     * Created in the static block with a null initial value, so observers see null until something
     * posts a Boolean.
     */
    public static final MutableLiveData<Boolean> devModeLiveData;
    /**
     * instance must stay above pageNotFoundUrl and the static block, because both call
     * instance.isDevBuild() during class initialization. The static block also needs addressPlaceholder and
     * providerPlaceholder assigned first, since static initializers run in textual order.
     */
    public static final AppSettings instance = new AppSettings();
    public static final AppSettings INSTANCE = instance;
    /**
     * Resolved once at class load: the staging pages base when isDevBuild() is true, otherwise the
     * production base, each followed by pagenotfound.
     */
    public static final String pageNotFoundUrl = (instance.isDevBuild() ? AppBuildConfig.STAGING_APP_PAGES_URL : AppBuildConfig.APP_PAGES_URL) + "pagenotfound";
    /**
     * Assigned in the static block, where the address and provider placeholders are appended as
     * literal bracketed tokens.
     */
    public static final String nftPageUrl;
    public static final String dowlImageUrl;
    public static NftThemeOwl session;
    public static NftThemeOwlFeatures walletState;
    public static boolean ready;
    public static boolean tabsAvailableHandled;
    public static String pageNotFoundNFTCache;
    public static DialogInterface.OnClickListener disableAppLockListener;
    public static String userAddress;
    /**
     * Read by the static block when it builds nftPageUrl, so assigning a new value later does not
     * change the URL already built.
     */
    public static String addressPlaceholder = "[thisAddress]";
    public static String providerPlaceholder = "[thisProvider]";
    public static List<DordaFenProvider> walletItems;
    public static String currentTitle;
    public static String currentUrl;
    public static String currentAddress;
    public static LinkedHashMap<String, String> nftEventNames;
    public static String lastToken;
    public static String cachedToken;
    public static String lastRequestId;
    /**
     * The only flag here that starts true; the other booleans start false and the references start
     * null until assigned.
     */
    public static boolean isPreferredKeywordProviderGoogle = true;
    public static UserAccount accountInfo;
    public static boolean isAwaitingUpdate;
    public static String clientKey;

    /**
     * Reads the referral as JSON from default preferences. A missing key gives a null string,
     * which Gson turns into null. Malformed JSON or a null FennotorApp.instance throws inside the
     * try, and the catch also yields null, so callers only ever get an object or null.
     */
    public final FmReferralObject getAppliedGiveawayReferral() {
        FmReferralObject fmReferralObject;
        try {
            Gson gson = new Gson();
            FennotorApp.Companion companion = FennotorApp.Companion;
            Context context = FennotorApp.instance;
            Intrinsics.checkNotNull(context);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            fmReferralObject = (FmReferralObject) gson.fromJson(prefs.getString("KEY_APPLIED_GIVEAWAY_REFERRAL", null), FmReferralObject.class);
        } catch (Exception unused) {
            fmReferralObject = null;
        }
        return fmReferralObject;
    }

    /**
     * This getter has no try, so a null FennotorApp.instance throws from checkNotNull; an unset
     * key returns null.
     */
    public final String getBridgeUrl() {
        FennotorApp.Companion companion = FennotorApp.Companion;
        Context context = FennotorApp.instance;
        Intrinsics.checkNotNull(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("KEY_BRIDGE_URL", null);
    }

    // Installation id: generated once, then read back from preferences
    public final String getOrCreateInstallationId() {
        String string;
        // The lock makes the read, the null check and the write one step for callers of this
        // method, so two threads calling it for the first time get the same UUID instead of each
        // storing its own. apply() updates the in-memory preferences at once, so a later read in
        // this process sees the new id before it reaches disk.
        synchronized (CommonUtils.DEFAULT) {
            FennotorApp.Companion companion = FennotorApp.Companion;
            Context context = FennotorApp.instance;
            Intrinsics.checkNotNull(context);
            // This value lives in its own preferences file, separate from the file named by
            // PreferenceManager.getDefaultSharedPreferences that the other methods use.
            SharedPreferences sharedPrefs = context.getSharedPreferences("comolokko", 0);
            string = sharedPrefs.getString("kelaynak", null);
            // The id is created only when the key is absent, for example on first run or after app
            // data is cleared; after that the stored string is returned unchanged.
            if (string == null) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                string = uuid;
                SharedPreferences.Editor edit = sharedPrefs.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "sharedPrefs.edit()");
                edit.putString("kelaynak", uuid);
                edit.apply();
            }
        }
        return string;
    }

    /**
     * Upper-cases the system android_id with Locale.ENGLISH, so the result does not depend on the
     * device locale; for example a1b2c3 becomes A1B2C3. A null android_id makes
     * checkNotNullExpressionValue throw.
     */
    public final String getUniqueDeviceId() {
        FennotorApp.Companion companion = FennotorApp.Companion;
        Context context = FennotorApp.instance;
        Intrinsics.checkNotNull(context);
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "androidId");
        Locale ENGLISH = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(ENGLISH, "ENGLISH");
        String upperCase = androidId.toUpperCase(ENGLISH);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    /**
     * Returns null while accountInfo is unset, and otherwise that account's address field.
     */
    public final String getCurrentAccountAddress() {
        UserAccount userAccount = accountInfo;
        return userAccount != null ? userAccount.address : null;
    }

    public final boolean isDevBuild() {
        return "com.fennotor".contains(".dev");
    }

    // Heuristic emulator detection based on build properties
    public final boolean isProbablyRunningOnEmulator() {
        String str = Build.FINGERPRINT;
        Intrinsics.checkNotNullExpressionValue(str, "FINGERPRINT");
        // First test: a fingerprint, manufacturer, product, brand and model that all match the
        // stock sdk_gphone images return true at once; if any part differs, the checks below still
        // run.
        if (str.startsWith("google/sdk_gphone") && str.contains("/emulator") && Intrinsics.areEqual(Build.MANUFACTURER, "Google")) {
            String str2 = Build.PRODUCT;
            Intrinsics.checkNotNullExpressionValue(str2, "PRODUCT");
            if (str2.startsWith("sdk_gphone") && Intrinsics.areEqual(Build.BRAND, "google")) {
                String str3 = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str3, "MODEL");
                if (str3.startsWith("sdk_gphone")) {
                    return true;
                }
            }
        }
        String str4 = Build.DEVICE;
        Intrinsics.checkNotNullExpressionValue(str4, "DEVICE");
        // Each negative test below must pass to go deeper, and the first marker that matches drops
        // to the final return true. For example a DEVICE of emulator_x86 or a FINGERPRINT starting
        // with generic returns true with no further checks.
        if (!str4.startsWith("emulator")) {
            String str5 = Build.BOARD;
            Intrinsics.checkNotNullExpressionValue(str5, "BOARD");
            if (!str5.startsWith("goldfish") && !str.startsWith("generic") && !str.startsWith("google/sdk_google_phone") && !str.startsWith("unknown")) {
                String str6 = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str6, "MODEL");
                if (!str6.contains("google_sdk") && !str6.contains("Emulator") && !str6.contains("Android SDK built for x86")) {
                    // A QC_Reference_Phone board counts as an emulator unless the manufacturer
                    // equals Xiaomi, compared without regard to case.
                    if (Intrinsics.areEqual("QC_Reference_Phone", Build.BOARD) && !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                        return true;
                    }
                    String str7 = Build.MANUFACTURER;
                    Intrinsics.checkNotNullExpressionValue(str7, "MANUFACTURER");
                    if (!str7.contains("Genymotion") && !Intrinsics.areEqual(Build.HOST, "Build2")) {
                        String str8 = Build.BRAND;
                        Intrinsics.checkNotNullExpressionValue(str8, "BRAND");
                        // Reached only when no earlier marker matched: a generic brand together
                        // with a generic device means true, and otherwise the result is whether
                        // PRODUCT equals google_sdk, the only path that can return false.
                        if (str8.startsWith("generic") && str4.startsWith("generic")) {
                            return true;
                        }
                        return Intrinsics.areEqual(Build.PRODUCT, "google_sdk");
                    }
                }
            }
        }
        return true;
    }

    /**
     * Serializes with Gson so the stored text is what getAppliedGiveawayReferral() parses back;
     * apply() writes to disk asynchronously, but the getter sees the new value at once.
     */
    public final void setAppliedGiveawayReferral(FmReferralObject fmReferralObject) {
        // Passing null stores null, which removes the key, so getAppliedGiveawayReferral() then returns null.
        String json = fmReferralObject == null ? null : new Gson().toJson(fmReferralObject);
        FennotorApp.Companion companion = FennotorApp.Companion;
        Context context = FennotorApp.instance;
        Intrinsics.checkNotNull(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("KEY_APPLIED_GIVEAWAY_REFERRAL", json);
        edit.apply();
    }

    /**
     * token is checked first, so a null argument throws before anything is logged or sent. The
     * second Analytics line only records that callFunction returned; the outcome is handled by
     * TaskResultCallback.pushIdCallback, which is passed to it.
     */
    public final void updateDevicePushNotificationId(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Analytics.getInstance().log("On updateDevicePushNotificationId Begin");
        String str = Build.VERSION.RELEASE;
        // May create and store the installation id if none exists yet.
        String installationId = getOrCreateInstallationId();
        String deviceId = getUniqueDeviceId();
        // installation_id comes from getOrCreateInstallationId() and stays fixed while app data is kept. unique_device_id
        // comes from the system android_id.
        HashMap params = MapsKt.hashMapOf(new Pair<>("source", "android"), new Pair<>("os_version", str), new Pair<>("installation_id", installationId), new Pair<>("unique_device_id", deviceId), new Pair<>("push_notification_id", token));
        // params is a HashMap, so the key order in this log line is not fixed.
        AppLogger.INSTANCE.logError("updateDevicePushNotificationId parameters: " + params);
        ApiClient.callFunction("updateDevicePushNotificationId", params, TaskResultCallback.pushIdCallback);
        Analytics.getInstance().log("On updateDevicePushNotificationId API called");
    }

    static {
        StringBuilder sb = new StringBuilder();
        // Produces the chosen base followed by
        // pagenotfoundNFT?platform=android&addr=[thisAddress]&thirdPartyUrl=[thisProvider], with
        // the placeholders appended as plain text and not URL-encoded.
        sb.append(instance.isDevBuild() ? AppBuildConfig.STAGING_APP_PAGES_URL : AppBuildConfig.APP_PAGES_URL);
        sb.append("pagenotfoundNFT?platform=android&addr=");
        sb.append(addressPlaceholder);
        sb.append("&thirdPartyUrl=");
        sb.append(providerPlaceholder);
        nftPageUrl = sb.toString();
        StringBuilder sb2 = new StringBuilder("https://storage.googleapis.com/sample-bucket/c/5dac6330_domain_owl/domain%403x.png?time=");
        FennotorApp.Companion companion = FennotorApp.Companion;
        Context context = FennotorApp.instance;
        Intrinsics.checkNotNull(context);
        // A missing key yields -1, so on first run 86400000 + -1 is at most the current time and a
        // fresh timestamp gets stored.
        long j2 = PreferenceManager.getDefaultSharedPreferences(context).getLong("KEY_DOWL_CACHE_TIME", -1L);
        long currentTimeMillis = System.currentTimeMillis();
        // Cache-busting timestamp, renewed and stored at most once a day
        String cacheTime;
        // Worked example: with a stored time T, a read at T + 3600000 gives 86400000 + T, which is
        // greater than now, so T is reused and the URL stays the same; from T + 86400000 on, the
        // current time replaces it. The value stored is the earlier currentTimeMillis reading,
        // while this comparison reads the clock again.
        if (86400000 + j2 <= System.currentTimeMillis()) {
            Context context2 = FennotorApp.instance;
            Intrinsics.checkNotNull(context2);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context2).edit();
            edit.putLong("KEY_DOWL_CACHE_TIME", currentTimeMillis);
            edit.apply();
            cacheTime = String.valueOf(currentTimeMillis);
        } else {
            cacheTime = String.valueOf(j2);
        }
        sb2.append(cacheTime);
        dowlImageUrl = sb2.toString();
        devModeLiveData = new MutableLiveData<>(null);
        // A LinkedHashMap keeps insertion order; it starts with one event key mapped to its
        // display name.
        nftEventNames = MapsKt.linkedMapOf(new Pair<>("nft_received", "NFT Received"));
        clientKey = "00000000-0000-0000-0000-000000000000";
    }
}
