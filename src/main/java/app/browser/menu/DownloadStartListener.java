/*
 * Receives download requests from a WebView for one FennotorFragment. It logs the request to
 * analytics and to AppLogger, then passes only the URL to the fragment's
 * downloadOrRequestPermission.
 */
package app.browser.menu;

import android.webkit.DownloadListener;

import analytics.Analytics;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.browser.FennotorFragment;

public final class DownloadStartListener implements DownloadListener {
    public final FennotorFragment fragment;
    public DownloadStartListener(FennotorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        FennotorFragment this$0 = this.fragment;
        int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics.getLogger().log("File Download detected");
        AppLogger.INSTANCE.logErrorRepeatedly("File Download detected");

        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" - ");
        sb.append(str2);
        sb.append(" - ");
        sb.append(str3);
        sb.append(" - ");
        sb.append(str4);
        sb.append(" - ");
        sb.append(j);


        String sb2 = sb.toString();
        AppLogger.INSTANCE.logError(sb2);
        // A null url throws NullPointerException here, before the fragment is called.
        Intrinsics.checkNotNullExpressionValue(str, "url");
        this$0.downloadOrRequestPermission(str);
    }
}
