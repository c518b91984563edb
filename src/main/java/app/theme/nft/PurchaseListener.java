/*
 * Receives purchase lists from the Play Billing library, both for live purchase updates and for
 * purchase queries, and forwards each one to the fragment's handlePurchases. Both callbacks follow
 * the same pattern. They log the incoming list, call handlePurchases inside a try block, and on an
 * Exception report it to AppLogger, Crashlytics and d_2.s under "error_catch". Only the bracketed
 * tag in the report text differs: "(queryPurchases)" for query responses and
 * "(setUpBillingClient)" for updates. This lets the two sources be told apart in crash logs and
 * analytics.
 */
package app.theme.nft;

import android.os.Bundle;

import analytics.Analytics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.fennotor.ui.settings.themes.FennotorThemesFragment;
import com.google.gson.internal.d_2;

import crashlytics.CrashlyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.logging.AppLogger;

public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final FennotorThemesFragment fragment;

    public PurchaseListener(FennotorThemesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called with the result of a purchase query. Here the list is required to be non-null before
     * it is logged or handled.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        FennotorThemesFragment fragment = this.fragment;
        int defaultIndex = FennotorThemesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        AppLogger.INSTANCE.logError("queryPurchases - PurchasesResponseListener " + list);
        // Only Exception subclasses are caught. An Error thrown from handlePurchases escapes this
        // callback.
        try {
            fragment.handlePurchases(billingResult, list);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            CrashlyticsLogger crashlytics = Analytics.getCrashlytics();
            StringBuilder message = new StringBuilder().append("Exception on handlePurchases - Error (queryPurchases) - ");
            Throwable cause = e.getCause();
            Integer lineNumber = null;
            StackTraceElement[] stackTrace;
            StackTraceElement element;
            Integer causeLineNumber;
            // Line number of the sixth frame of the cause, or null when there is no cause
            if (cause != null && (stackTrace = cause.getStackTrace()) != null && (element = stackTrace[5]) != null) {
                causeLineNumber = element.getLineNumber();
            } else {
                causeLineNumber = null;
            }
            message.append((Object) causeLineNumber);
            message.append(" - ");
            message.append((Object) e.getMessage());
            crashlytics.log(message.toString());
            // The analytics bundle repeats the Crashlytics text under "error", next to a fixed
            // "screen_name", so both tools show the same line.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Fennotor Themes Page Screen");
            StringBuilder errorMessage = new StringBuilder().append("Exception on handlePurchases - Error (queryPurchases) - ");
            Throwable bundleCause = e.getCause();
            if (bundleCause != null) {
                StackTraceElement[] bundleStackTrace = bundleCause.getStackTrace();
                if (bundleStackTrace != null) {
                    StackTraceElement bundleElement = bundleStackTrace[5];
                    if (bundleElement != null) {
                        lineNumber = bundleElement.getLineNumber();
                    }
                }
            }
            errorMessage.append((Object) lineNumber);
            errorMessage.append(" - ");
            errorMessage.append((Object) e.getMessage());
            bundle.putString("error", errorMessage.toString());
            d_2.s("error_catch", bundle);
        }
    }

    /**
     * Called by the billing library whenever purchases change, for example after a billing flow
     * ends. Unlike the query callback, the list is not null-checked here. The library's
     * PurchasesUpdatedListener allows null, and that null is passed straight to handlePurchases.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        FennotorThemesFragment fragment = this.fragment;
        int defaultIndex = FennotorThemesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The BillingResult and list are logged before handling, so the raw response is kept even
        // if handlePurchases throws.
        AppLogger.INSTANCE.logError("onPurchasesUpdated " + billingResult + "  " + ((Object) list));
        try {
            fragment.handlePurchases(billingResult, list);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            CrashlyticsLogger crashlytics = Analytics.getCrashlytics();
            StringBuilder message = new StringBuilder().append("Exception on handlePurchases - Error (setUpBillingClient) - ");
            Throwable cause = e.getCause();
            Integer lineNumber = null;
            StackTraceElement[] stackTrace;
            StackTraceElement element;
            Integer causeLineNumber;
            // Line number of the sixth frame of the cause, or null when there is no cause
            if (cause != null && (stackTrace = cause.getStackTrace()) != null && (element = stackTrace[5]) != null) {
                causeLineNumber = element.getLineNumber();
            } else {
                causeLineNumber = null;
            }
            message.append((Object) causeLineNumber);
            message.append(" - ");
            message.append((Object) e.getMessage());
            crashlytics.log(message.toString());
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Fennotor Themes Page Screen");
            StringBuilder errorMessage = new StringBuilder().append("Exception on handlePurchases - Error (setUpBillingClient) - ");
            Throwable bundleCause = e.getCause();
            if (bundleCause != null) {
                StackTraceElement[] bundleStackTrace = bundleCause.getStackTrace();
                if (bundleStackTrace != null) {
                    StackTraceElement bundleElement = bundleStackTrace[5];
                    if (bundleElement != null) {
                        lineNumber = bundleElement.getLineNumber();
                    }
                }
            }
            // The same number and message are built again for the bundle's "error" entry, so it
            // matches the Crashlytics line.
            errorMessage.append((Object) lineNumber);
            errorMessage.append(" - ");
            errorMessage.append((Object) e.getMessage());
            bundle.putString("error", errorMessage.toString());
            d_2.s("error_catch", bundle);
        }
    }
}
