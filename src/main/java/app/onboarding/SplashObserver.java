/*
 * Reacts to Boolean values from LiveData observed by the splash screen, with kind deciding what
 * each value means. Kind 0 treats true as a request to open the force-update dialog. Any other
 * kind treats the value as network availability. Going offline shows leftPanel with a click
 * handler and sets the fragment's splashShown flag. Coming back online after that clears the flag,
 * drops the dev-mode observers tied to the view lifecycle and restarts the splash.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import analytics.Analytics;
import app.databinding.BaseStatusBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import app.logging.AppLogger;
import app.settings.AppSettings;

import com.fennotor.R;
import com.fennotor.ui.startup.SplashFragment;

import ui.browser.listeners.FragmentClickListener;

import java.util.Objects;

public final class SplashObserver implements Observer {
    public final SplashFragment fragment;
    /**
     * 0 is for the force-update stream; any other value is for the network stream.
     */
    public final int kind;

    public SplashObserver(SplashFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (kind == 0) {
            SplashFragment fragment = this.fragment;
            Boolean bool = (Boolean) obj;
            int i = SplashFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Null and false both do nothing, so only an explicit true navigates, and it does so
            // every time true is emitted.
            if (bool != null && bool.booleanValue()) {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_SplashFragment_to_forceUpdateDialogFragment, new Bundle());
                return;
            }
            return;
        }
        SplashFragment fragment2 = this.fragment;
        Boolean bool2 = (Boolean) obj;
        int i2 = SplashFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.logError("zbrct- isNetworkAvailableLiveData.observe: " + bool2);
        // A null value is logged and then ignored, leaving the panel and the flag as they were.
        if (bool2 != null) {
            if (bool2.booleanValue()) {
                BaseStatusBinding baseStatusBinding = fragment2.binding;
                if (baseStatusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE. The panel is hidden on every online value, even when it was
                // never shown.
                baseStatusBinding.leftPanel.setVisibility(8);
                appLogger.logError("zbrct- isNetworkErrorShownBefore: " + fragment2.splashShown);
                // splashShown becomes true only after an offline value. So the splash restarts
                // only when the connection returns after an error, not on the first online value.
                if (fragment2.splashShown) {
                    fragment2.splashShown = false;
                    Analytics.getInstance().logEvent("Splash - Back online after connection error");
                    Analytics.getInstance().logEvent("Splash - removeErrorAndTryAgain called");
                    AppSettings appSettings = AppSettings.instance;
                    LiveData liveData = AppSettings.devModeLiveData;
                    LifecycleOwner viewLifecycleOwner = fragment2.getViewLifecycleOwner();
                    Objects.requireNonNull(liveData);
                    // Drops every observer bound to the fragment's view lifecycle (main thread
                    // only; LiveData delivers onChanged there).
                    liveData.removeObservers(viewLifecycleOwner);
                    BaseStatusBinding baseStatusBinding2 = fragment2.binding;
                    if (baseStatusBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    baseStatusBinding2.leftPanel.setVisibility(8);
                    fragment2.restartSplash();
                    return;
                }
                return;
            }
            // The flag is set before the panel is shown, so the next online value knows to
            // restart. Repeated offline values just set it again and attach a fresh click handler.
            fragment2.splashShown = true;
            BaseStatusBinding baseStatusBinding3 = fragment2.binding;
            if (baseStatusBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            baseStatusBinding3.leftPanel.setVisibility(0);
            BaseStatusBinding baseStatusBinding4 = fragment2.binding;
            if (baseStatusBinding4 != null) {
                baseStatusBinding4.leftPanel.setOnClickListener(new FragmentClickListener(fragment2, 14));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
