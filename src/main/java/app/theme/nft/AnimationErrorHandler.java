/*
 * Reports a failed theme animation to the user and to the crash and analytics tools. The animation
 * library calls accept with the Throwable. It writes the full stack trace to AppLogger and passes
 * a fixed user-facing sentence to y_2.j with the fragment. It then builds one summary string from
 * a fixed prefix, a cause line number and the error message. That string goes to Crashlytics and,
 * inside a Bundle tagged with the screen name, to d_2.s under "error_catch".
 */
package app.theme.nft;

import android.os.Bundle;

import analytics.Analytics;

import animation.ResultListener;

import com.fennotor.ui.settings.themes.FennotorThemesFragment;
import com.google.gson.internal.d_2;
import com.google.gson.internal.y_2;

import crashlytics.CrashlyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;
import kotlin.ExceptionsKt;


public final class AnimationErrorHandler implements ResultListener {

    public final FennotorThemesFragment fragment;

    public AnimationErrorHandler(FennotorThemesFragment fennotorThemesFragment) {
        this.fragment = fennotorThemesFragment;
    }

    @Override
    public final void accept(Object obj) {
        FennotorThemesFragment fennotorThemesFragment = this.fragment;
        // The listener delivers an untyped Object, so a value that is not a Throwable fails here
        // with ClassCastException.
        Throwable error = (Throwable) obj;
        int defaultIndex = FennotorThemesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fennotorThemesFragment, "this$0");
        AppLogger appLogger = AppLogger.INSTANCE;
        // A null error stops the handler at this check, before any logging or reporting.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        appLogger.logError(ExceptionsKt.stackTraceToString(error));
        y_2.j(fennotorThemesFragment, "An unexpected error occurred while playing the animation");
        CrashlyticsLogger crashlytics = Analytics.getCrashlytics();
        StringBuilder message = new StringBuilder().append("Exception on Fennotor Themes - ltThemeAnim- error - ");
        Throwable cause = error.getCause();
        Integer lineNumber = null;
        StackTraceElement[] stackTrace;
        StackTraceElement element;
        Integer causeLineNumber;
        // Line number of the sixth frame of the cause, or null when there is no cause
        // or when it has fewer than six frames.
        if (cause != null && (stackTrace = cause.getStackTrace()) != null && stackTrace.length > 5 && (element = stackTrace[5]) != null) {
            causeLineNumber = element.getLineNumber();
        } else {
            causeLineNumber = null;
        }
        message.append((Object) causeLineNumber);
        message.append(" - ");
        message.append((Object) error.getMessage());
        crashlytics.log(message.toString());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Fennotor Themes Page Screen");
        // The line number is worked out a second time with the same length-greater-than-five rule,
        // so the bundle's "error" text matches the Crashlytics line.
        StringBuilder errorMessage = new StringBuilder().append("Exception on Fennotor Themes - ltThemeAnim- error - ");
        Throwable bundleCause = error.getCause();
        if (bundleCause != null) {
            StackTraceElement[] bundleStackTrace = bundleCause.getStackTrace();
            if (bundleStackTrace != null && bundleStackTrace.length > 5) {
                StackTraceElement bundleElement = bundleStackTrace[5];
                if (bundleElement != null) {
                    lineNumber = bundleElement.getLineNumber();
                }
            }
        }
        errorMessage.append((Object) lineNumber);
        errorMessage.append(" - ");
        errorMessage.append((Object) error.getMessage());
        bundle.putString("error", errorMessage.toString());
        d_2.s("error_catch", bundle);
    }
}
