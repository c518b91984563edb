/*
 * Writes debug-only messages to the Android log, prefixed with the calling file, line and method,
 * and forwards exception summaries to the analytics logger in every build. The level helpers all
 * go through log, which returns at once in non-dev builds, then calls formatLogParts to read the
 * current thread's stack, skip past the logger's own frames and build the tag, message and
 * location prefix. The tag defaults to the caller's file name when none is given.
 */
package app.logging;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;

import analytics.Analytics;

import kotlin.collections.ArraysKt;

import java.util.Arrays;
import java.util.Locale;

public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    /**
     * Read once when the class is initialised, so the dev-build flag is fixed for the life of the
     * process and every logging call checks this cached value.
     */
    public static final boolean debuggable = AppSettings.INSTANCE.isDevBuild();

    public static void logException(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // This analytics line runs before the debuggable check, so it is sent in all builds; it
        // carries the message and only the top stack frame, or null if the trace is empty.
        Analytics.getLogger().log("exceptionLog - " + e.getMessage() + " - "
                + ArraysKt.firstOrNull(e.getStackTrace()));
        if (!debuggable) return;
        e.printStackTrace();
    }

    // Priorities 1 to 6 stand for verbose, debug, info, warn, error and assert.
    public static void log(int priority, String tag, Object msg) {
        // Returning before formatLogParts avoids the stack capture, so non-dev builds pay only
        // this check.
        if (!debuggable) return;

        String[] parts = formatLogParts(tag, msg);
        String finalTag = parts[0];
        String finalMsg = parts[1];
        String logMsg = parts[2];

        switch (priority) {
            case 1:
                Log.v(finalTag, logMsg + finalMsg);
                break;
            case 2:
                Log.d(finalTag, logMsg + finalMsg);
                break;
            case 3:
                Log.i(finalTag, logMsg + finalMsg);
                break;
            case 4:
                Log.w(finalTag, logMsg + finalMsg);
                break;
            case 5:
                Log.e(finalTag, logMsg + finalMsg);
                break;
            case 6:
                Log.wtf(finalTag, logMsg + finalMsg);
                break;
            // Priorities outside 1 to 6 are dropped without output.
            default: break;
        }
    }

    public static void logDebug(Object msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(2, null, msg);
    }

    public static void logDebugTagged(String tag, Object msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(2, tag, msg);
    }

    public static void logError(Object msg) {
        // Unlike the other helpers, msg is not passed to checkNotNullParameter. A null msg is
        // logged as "Log with null object".
        log(5, null, msg);
    }

    /**
     * Writes the same error line five times, and each call repeats the debuggable check inside
     * log.
     */
    public static void logErrorRepeatedly(Object msg) {
        if (!debuggable) return;

        int count = 0;
        while (count < 5) {
            log(5, null, msg);
            count++;
        }
    }

    public static void logInfo(Object msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(3, null, msg);
    }

    public static void logWarning(Object msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(4, null, msg);
    }

    // Returns the tag, the message text and the caller's location prefix.
    public static String[] formatLogParts(String defaultTag, Object msg) {
        StackTraceElement[] callingClass = Thread.currentThread().getStackTrace();
        Intrinsics.checkNotNullExpressionValue(callingClass, "stackTrace");
        // The capture's own frames and the logger's are dropped, so the first frame is the caller's.
        callingClass = callerFrames(callingClass);

        // Each of the three reads takes the same first frame; if no frame follows the logger's,
        // all three are null.
        StackTraceElement stackTraceElement = (StackTraceElement) ArraysKt.firstOrNull(callingClass);
        String fileName = stackTraceElement != null ? stackTraceElement.getFileName() : null;

        stackTraceElement = (StackTraceElement) ArraysKt.firstOrNull(callingClass);
        String callingFunction = stackTraceElement != null ? stackTraceElement.getMethodName() : null;

        stackTraceElement = (StackTraceElement) ArraysKt.firstOrNull(callingClass);
        Integer lineNo = stackTraceElement != null ? stackTraceElement.getLineNumber() : null;

        StringBuilder functionNameBuilder = new StringBuilder();
        String functionName = null;
        // Upper-cases the first letter of the caller's method name, so onCreate becomes OnCreate
        // in the prefix.
        if (callingFunction != null) {
            functionName = callingFunction.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(functionName, "this as java.lang.String…ing(startIndex, endIndex)");
            functionName = functionName.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(functionName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        }
        functionNameBuilder.append(functionName);

        functionName = null;
        if (callingFunction != null) {
            functionName = callingFunction.substring(1);
            Intrinsics.checkNotNullExpressionValue(functionName, "this as java.lang.String).substring(startIndex)");
        }
        functionNameBuilder.append(functionName);

        String formatFunctionName = functionNameBuilder.toString();

        StringBuilder logMsg = new StringBuilder("[ (")
                .append(fileName).append(":")
                .append(lineNo).append(")#")
                .append(formatFunctionName).append(" ] ");

        String message = msg == null ? null : msg.toString();

        // The tag falls back from defaultTag to the caller's file name, then to NO_TAG_FOUND.
        return new String[]{
                defaultTag == null ? fileName == null ? "NO_TAG_FOUND" : fileName : defaultTag,
                message == null ? "Log with null object" : message,
                logMsg.toString()
        };
    }

    // Returns the frames after the logger's own frames, or none if there are none.
    private static StackTraceElement[] callerFrames(StackTraceElement[] stackTrace) {
        // Frames before the first logger frame, such as the stack capture's own, are skipped while
        // inLogger is false; the first non-logger frame after a logger frame starts the copy.
        boolean inLogger = false;
        for (int i = 0; i < stackTrace.length; i++) {
            if (AppLogger.class.getName().equals(stackTrace[i].getClassName())) {
                inLogger = true;
            } else if (inLogger) {
                return Arrays.copyOfRange(stackTrace, i, stackTrace.length);
            }
        }
        return new StackTraceElement[0];
    }

}
