/*
 * One LiveData observer covers five kinds of fragment state, chosen by actionType at construction.
 * Kind 0 opens a Uri in another app, kind 1 locks or unlocks the drawer, kind 2 writes a URL into
 * the address field, kind 3 opens a scam-check warning dialog, and any other value shows a warning
 * snackbar. The incoming value is cast to the type its kind expects, so each instance must observe
 * LiveData of that type, or the cast throws ClassCastException. Kind 0 and the default kind reset
 * a view-model value after handling it.
 */
package app.browser.menu;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import analytics.Analytics;
import app.databinding.MainBinding;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.browser.FennotorFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import model.ScamCheckResult;

public final class BrowserObserver implements Observer {

    /**
     * Picks the branch in onChanged: 0 expects a Uri, 1 a Boolean, 2 a String, 3 a ScamCheckResult
     * and every other value a String.
     */
    public final int actionType;
    public final FennotorFragment fragment;

    public BrowserObserver(FennotorFragment fragment, int i) {
        this.actionType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (actionType) {
            case 0:
                FennotorFragment this$0 = this.fragment;
                Uri uri = (Uri) obj;
                int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Null values are skipped.
                if (uri != null) {
                    Analytics.getLogger().log("on navigateToURI");
                    // uriToOpen is cleared before the launch, so it is reset even when
                    // startActivity throws.
                    this$0.getViewModel().uriToOpen.setValue(null);
                    try {
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // Uri; the catch logs it and shows a message, and the preference below is
                        // then not written.
                        this$0.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        String uriString = uri.toString();
                        Context context = FennotorApp.appContext;
                        Intrinsics.checkNotNull(context);
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        // The last Uri handed to another app is kept under
                        // KEY_LAST_CALLED_URI_TO_NAVIGATE; apply() writes it in the background.
                        editor.putString("KEY_LAST_CALLED_URI_TO_NAVIGATE", uriString);
                        editor.apply();
                    } catch (Exception exception) {
                        AppLogger.INSTANCE.logException(exception);
                        com.google.gson.internal.y_2.j(this$0, "Couldn't find any app to open this link!");
                    }
                }
                return;
            case 1:
                FennotorFragment this$1 = this.fragment;
                Boolean bool = (Boolean) obj;
                int DEFAULT_POSITION1 = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // A null value leaves the lock mode as it is.
                if (bool != null) {
                    if (!bool) {
                        MainBinding mainBinding = this$1.binding;
                        Intrinsics.checkNotNull(mainBinding);
                        DrawerLayout drawerLayout = mainBinding.drawerLayout;
                        MainBinding mainBinding2 = this$1.binding;
                        Intrinsics.checkNotNull(mainBinding2);
                        // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so false closes the
                        // bottom panel and keeps it from being swiped open; true below uses mode
                        // 0, LOCK_MODE_UNLOCKED.
                        drawerLayout.setDrawerLockMode(1, mainBinding2.bottomPanel);
                        return;
                    }
                    MainBinding bindings13 = this$1.binding;
                    Intrinsics.checkNotNull(bindings13);
                    DrawerLayout drawerLayout2 = bindings13.drawerLayout;
                    MainBinding bindings14 = this$1.binding;
                    Intrinsics.checkNotNull(bindings14);
                    drawerLayout2.setDrawerLockMode(0, bindings14.bottomPanel);
                    return;
                }
                return;
            case 2:
                FennotorFragment this$2 = this.fragment;
                String str2 = (String) obj;
                int DEFAULT_POSITION2 = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                MainBinding binding6 = this$2.binding;
                Intrinsics.checkNotNull(binding6);
                // The watcher is detached while the text is set, so this programmatic update is
                // not reported to urlTextWatcher; it is attached again right after.
                binding6.urlInput.removeTextChangedListener(this$2.urlTextWatcher);
                MainBinding binding7 = this$2.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.urlInput.setText(str2);
                MainBinding binding8 = this$2.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.urlInput.addTextChangedListener(this$2.urlTextWatcher);
                this$2.hideSuggestions();
                return;
            case 3:
                FennotorFragment this$3 = this.fragment;
                ScamCheckResult telsaFenResult = (ScamCheckResult) obj;
                int DEFAULT_POSITION3 = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                // Null results are skipped.
                if (telsaFenResult != null) {
                    try {
                        Analytics.getLogger().log("On navigate to scam check dialog");
                        NavController findNavController = NavHostFragment.findNavController(this$3);
                        String webUrl = telsaFenResult.getWebUrl();
                        // A missing webUrl or reason throws inside the try and is only logged, so
                        // no dialog opens.
                        Intrinsics.checkNotNull(webUrl);
                        String reason = telsaFenResult.getReason();
                        Intrinsics.checkNotNull(reason);

                        // Both keys are always put, so both containsKey checks pass and the bundle
                        // carries webUrl and reason as strings.
                        HashMap arguments = new HashMap<>();
                        arguments.put("webUrl", webUrl);
                        arguments.put("reason", reason);
                        Bundle action = new Bundle();
                        if (arguments.containsKey("webUrl")) {
                            action.putString("webUrl", (String) arguments.get("webUrl"));
                        }
                        if (arguments.containsKey("reason")) {
                            action.putString("reason", (String) arguments.get("reason"));
                        }

                        // navigate throws if the current destination has no such action; the catch
                        // logs the exception and the dialog is not shown.
                        findNavController.navigate(R.id.action_fennotorFragment_to_telsaFenWarningDialogFragment, action);
                    } catch (Exception exception2) {
                        AppLogger.INSTANCE.logException(exception2);
                    }
                }
                return;
            default:
                FennotorFragment this$4 = this.fragment;
                String str = (String) obj;
                int DEFAULT_POSITION4 = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                // Null and empty messages are ignored; a non-empty one is shown briefly, after
                // which searchQuery is reset to an empty string.
                if (str != null && str.length() > 0) {
                    ViewDataBinding bindings15 = this$4.binding;
                    Intrinsics.checkNotNull(bindings15);
                    Snackbar.make(bindings15.getRoot(), str, Snackbar.LENGTH_SHORT).show();
                    this$4.getViewModel().searchQuery.setValue("");

                    Analytics.getLogger().log("Show warning message - " + str);
                    Analytics.getLogger().log("Show warning message - " + str);
                }
                return;
        }

    }
}
