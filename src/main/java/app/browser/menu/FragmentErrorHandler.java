/*
 * A stateless Lottie failure listener, shared through INSTANCE, reports an animation load error in
 * three ways. It writes the full stack trace to AppLogger and a one-line summary to the
 * Crashlytics logger. It also builds an "error_catch" bundle that names the screen and repeats
 * that summary, and passes it to d_2.s.
 */
package app.browser.menu;

import android.os.Bundle;

import analytics.Analytics;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.browser.FennotorFragment;

import crashlytics.CrashlyticsLogger;
import kotlin.ExceptionsKt;

public final class FragmentErrorHandler implements com.airbnb.lottie.LottieListener<Throwable> {

    public static final FragmentErrorHandler INSTANCE = new FragmentErrorHandler();

    @Override
    public final void onResult(Throwable obj) {
        Throwable th = (Throwable) obj;
        int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
        AppLogger appLogger = AppLogger.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        appLogger.logError(ExceptionsKt.stackTraceToString(th));
        CrashlyticsLogger logger = Analytics.getLogger();
        // Line number of the sixth stack frame of the cause, when there is one
        Throwable cause = th.getCause();
        StackTraceElement[] stackTrace;
        StackTraceElement stackTraceElement;
        Integer lineNumber = null;
        // The frame is read only when there is a cause with at least six frames; otherwise the
        // text shows null, for example "... - null - message".
        if (cause != null && (stackTrace = cause.getStackTrace()) != null && stackTrace.length > 5 && (stackTraceElement = stackTrace[5]) != null) {
            lineNumber = stackTraceElement.getLineNumber();
        }
        logger.log("Exception on Fennotor Fragment Creation - lottiOwl- error - " + lineNumber + " - " + th.getMessage());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Fennotor Fragment Screen");
        StringBuilder sb = new StringBuilder();
        sb.append("Exception on Fennotor Fragment Creation - lottiOwl- error - ");
        Throwable cause2 = th.getCause();
        StackTraceElement[] stackTrace2;
        StackTraceElement stackTraceElement2;
        Integer lineNumber2 = null;
        // The same line number is worked out again for the event text, so both summaries carry the
        // same value.
        if (cause2 != null && (stackTrace2 = cause2.getStackTrace()) != null && stackTrace2.length > 5 && (stackTraceElement2 = stackTrace2[5]) != null) {
            lineNumber2 = stackTraceElement2.getLineNumber();
        }
        sb.append(lineNumber2);
        sb.append(" - ");
        sb.append(th.getMessage());
        bundle.putString("error", sb.toString());
        com.google.gson.internal.d_2.s("error_catch", bundle);
    }
}
