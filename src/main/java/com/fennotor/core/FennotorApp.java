/*
 * Sets up process-wide services when the app launches, then builds wallet sessions on demand.
 * onCreate first publishes the application in static fields. It then installs one Firebase App
 * Check provider and tags crash reports with device, installation, user and locale keys. Next it
 * builds the shared Moshi, OkHttp client and file-backed session store, and prunes the Lottie
 * network cache weekly. The SessionManager, reached as Companion or sessionManager, reads those
 * statics each time startSession runs, so onCreate must finish before any session starts.
 * getSession throws until one has started.
 */
package com.fennotor.core;

import analytics.Analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import android.app.Application;

import com.google.firebase.appcheck.FirebaseAppCheck;

import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;

import com.fennotor.R;
import com.google.gson.internal.c_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.io.FilesKt;

import com.google.firebase.FirebaseApp;


import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.UUID;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;


import app.model.WelvirelUser;

import okhttp3.OkHttpClient;

import org.teldevo.Session;
import org.teldevo.impls.FileWCSessionStore;
import org.teldevo.impls.MoshiPayloadAdapter;
import org.teldevo.impls.OkHttpTransport;
import org.teldevo.impls.WCSession;

import app.pridenex.WelvirelManager;

import prefs.AppPreferences;

import app.settings.AppSettings;
import kotlin.collections.CollectionsKt;

public final class FennotorApp extends Application {

  /**
   * Null until onCreate runs; both getInstance and getRef return this field.
   */
  public static FennotorApp instance;

  /** Other names of instance, set with it. */
  public static FennotorApp appContext;

  /**
   * Assigned together with instance, but getRef reads instance rather than this field; after
   * onCreate both hold the same object.
   */
  public static FennotorApp ref;

  /**
   * Built once in onCreate and handed to the transport builder of every session; startSession
   * throws while it is still null.
   */
  public static OkHttpClient httpClient;

  /**
   * Replaced by each startSession call, and getSession throws while it is null.
   */
  public static Session walletSession;

  /**
   * Holds the config of the latest session only, with its own topic and key.
   */
  public static Session.Config sessionConfig;

  /**
   * Store over cacheDir/session_store.json that every session created by startSession is given;
   * startSession throws if onCreate has not set it.
   */
  public static FileWCSessionStore sessionStorage;

  /**
   * One instance shared by the session store, the payload adapter and the transport builder.
   */
  public static Moshi moshi;

  public static final Companion Companion = new Companion();

  /**
   * The same object as Companion, typed as the base class, so getSession works through either
   * name.
   */
  public static final SessionManager sessionManager = Companion;

  public static FennotorApp getInstance() {
    return instance;
  }

  public static FennotorApp getRef() {
    return instance;
  }

  /**
   * Delegates to the manager, so before the first startSession it throws rather than returning
   * null.
   */
  public static Session getSession() {
    return sessionManager.getSession();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Set first, because the Lottie preference writes below, SessionManager and the database
    // provider all read FennotorApp.instance.
    instance = appContext = ref = this;
    AppLogger.INSTANCE.logError("BuildConfig.DEBUG && isProbablyRunningOnEmulator() = false");
    // Firebase must be initialized before App Check is fetched.
    FirebaseApp.initializeApp(this);
    // Exactly one App Check provider is installed per launch: the debug provider on dev builds,
    // Play Integrity otherwise.
    if (AppSettings.instance.isDevBuild()) {
      FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
      firebaseAppCheck.installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance());
      // Logging
      Analytics.getCrashlyticsLogger().log("on DebugAppCheckProviderFactory Enabled");
    } else {
      FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
      firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
      // Logging
      Analytics.getCrashlyticsLogger().log("on PlayIntegrityAppCheckProviderFactory Enabled");
    }

    // LOG INSTALLATION ID
    AppLogger.INSTANCE.log(5, "InstallationId", AppSettings.instance.getOrCreateInstallationId());

    // LOG UNIQUE DEVICE ID
    AppLogger.INSTANCE.log(5, "UniqueDeviceId", AppSettings.instance.getUniqueDeviceId());

    // Use the unique device id as crash report user id
    String uniqueDeviceId = AppSettings.instance.getUniqueDeviceId();
    // The device id goes in both as user id and as a custom key below, so reports can be filtered
    // either way.
    FirebaseCrashlytics.getInstance().setUserId(uniqueDeviceId);

    // 1.- Crashlytics -> Setar Custom keys nos crashs
    // CUSTOM KEYS to FILTER crashlytics by
    Analytics.getCrashlyticsLogger().setCustomKey("unique_device_id", AppSettings.instance.getUniqueDeviceId());
    Analytics.getCrashlyticsLogger().setCustomKey("installation_id", AppSettings.instance.getOrCreateInstallationId());

    // The user keys reflect only what userLiveData holds at launch; with no user loaded, username
    // and mobile_number stay unset.
    WelvirelUser user = WelvirelManager.userLiveData.getValue();
    if (user != null) {
      Analytics.getCrashlyticsLogger().setCustomKey("username", user.username);
      Analytics.getCrashlyticsLogger().setCustomKey("mobile_number", user.getFullMobileNumber());
    }

    // Uses the first locale of the current configuration, for example en_US.
    Analytics.getCrashlyticsLogger().setCustomKey("locale", getResources().getConfiguration().getLocales().get(0).toString());

    // 2 -> WallectConnect setup (session store, init etc)
    moshi = new Moshi.Builder().build();
    httpClient = new OkHttpClient.Builder().build();
    // createNewFile leaves an existing file and its contents untouched, and creates an empty one
    // on first launch so the store has a file to read.
    File storeFile = new File(getCacheDir(), "session_store.json");
    try {
      storeFile.createNewFile();
      sessionStorage = new FileWCSessionStore(storeFile, moshi);
    } catch (IOException e) {
      // The IOException is rethrown unchecked, which aborts onCreate instead of leaving
      // sessionStorage null.
      throw sneakyThrow(e);
    }

    // 3.- Lottie
    File lottieNetworkCacheDir = new File(getCacheDir(), "lottie_network_cache");
    // With no cache directory, no timestamp is read or written, so the seven-day window only
    // starts once the directory exists.
    if (lottieNetworkCacheDir.exists()) {
      long lastClearMs = AppPreferences.getLastLottieCacheClearTime();
      // Any stored value of 0 or less counts as never recorded.
      if (lastClearMs > 0) {
        // It's not the first time we are running
        long sevenDays = 7 * 24 * 60 * 60 * 1000L;
        // With the last clear at time T, the first launch after T + 604,800,000 ms deletes the
        // cache; a launch at exactly that instant still waits, because the test is strict.
        if (lastClearMs + sevenDays < System.currentTimeMillis()) {
          // Clear cache files on CacheDir/lottie_network_cache after 7 Days
          Analytics.getCrashlyticsLogger().log("on Lottie Cache clean up STARTED");
          // The boolean result is ignored, so the new timestamp is written even if some files
          // could not be deleted.
          FilesKt.deleteRecursively(lottieNetworkCacheDir);
          //Vamos escribir el current time para 'time to live' sea de 7 dias
          long currentTimeMillis = System.currentTimeMillis();
          Context context = instance;
          SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
          editor.putLong("KEY_LAST_LOTTIE_CACHE_CLEAR_TIME", currentTimeMillis);
          // apply writes to disk asynchronously, so the stored time can be lost if the process
          // dies right away.
          editor.apply();
          Analytics.getCrashlyticsLogger().log("on Lottie Cache clean up DONE");
        }
      } else {
        // First time we are running -> only store the current time
        long currentTimeMillis = System.currentTimeMillis();
        Context context = instance;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong("KEY_LAST_LOTTIE_CACHE_CLEAR_TIME", currentTimeMillis);
        editor.apply();
      }
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so no throws clause is needed, while the
    // erased cast lets the original checked exception pass through unchanged; the return type lets
    // callers write throw sneakyThrow(e).
    throw (T) thrown;
  }


  /**
   * Builds wallet sessions from the static client, store and Moshi set in onCreate; each
   * startSession call replaces walletSession and sessionConfig.
   */
  public static class SessionManager {
    public final void startSession() {
      Session curSession = null;
      try {
        // Before the first start getSession throws; the exception is swallowed so the first call
        // goes ahead with no previous session.
        curSession = FennotorApp.sessionManager.getSession();
      } catch (Exception ignored) {
      }

      if (curSession != null) {
        curSession.clearCallbacks();
      }

      // A new 32-byte key from SecureRandom for every session, passed through c_2.u to get the
      // string Session.Config takes.
      byte[] key = new byte[32];
      (new SecureRandom()).nextBytes(key);
      String keyHex = c_2.u(key);
      String topic = UUID.randomUUID().toString();

      // NOTE! TOPIC CHANGES EVERY SESSION
      Session.Config config =
          new Session.Config(topic, AppSettings.instance.getBridgeUrl(), keyHex);
      // Stored before the session is built, so sessionConfig changes even if a later step throws.
      sessionConfig = config;

      MoshiPayloadAdapter adapter = new MoshiPayloadAdapter(moshi);
      FileWCSessionStore storage = sessionStorage;
      if (storage == null) {
        // This call always throws, so the throw null after it is never reached and only satisfies
        // Java's rule that the branch must end.
        Intrinsics.throwUninitializedPropertyAccessException("storage");
        throw null;
      }

      OkHttpClient client = httpClient;
      if (client == null) {
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
      }

      OkHttpTransport.Builder builder = new OkHttpTransport.Builder(client, moshi);
      Context context = FennotorApp.instance;
      // appName is null when instance is null, that is, before onCreate, and PeerMeta then carries
      // no name.
      String appName = context != null ? context.getString(R.string.app_name) : null;
      ArrayList<String> icons = CollectionsKt.arrayListOf(new String[] {"https://peer.example/img/appassets/bc_app_icon.png"});
      String PEER_META_URL = "https://peer.example";
      Session.PeerMeta peerMeta = new Session.PeerMeta(PEER_META_URL, appName, PEER_META_URL, icons);
      // The new session is published before offer, so getSession below and any later caller see
      // it.
      walletSession = new WCSession(config, adapter, storage, builder, peerMeta);
      Session session = getSession();

      session.offer();
    }

    /**
     * Returns the session from the latest startSession; before any start it throws, which
     * startSession relies on catching.
     */
    public final Session getSession() {
      Session session = walletSession;
      if (session != null) {
        return session;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("session");
        throw null;
      }
    }

  }

  /** The name that callers use for sessionManager; initWalletConnect starts a new session. */
  public static final class Companion extends SessionManager {
    public final void initWalletConnect() {
      startSession();
    }
  }
}
