/*
 * Turns WebView find-in-page results into a "current/total" label in the fragment's findCount
 * view, logging each raw result first.
 */
package app.browser.menu;

import android.webkit.WebView;

import app.databinding.MainBinding;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.browser.FennotorFragment;

public final class FindResultListener implements WebView.FindListener {

    public final FennotorFragment fragment;

    public FindResultListener(FennotorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFindResultReceived(int i, int i2, boolean z) {
        String str;
        FennotorFragment this$0 = this.fragment;
        int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.logError("currentIndex:" + i + ", totalCount:" + i2 + ", isCurrent:" + z);
        // The index i is zero-based, so the first of three matches shows "1/3"; with no matches,
        // setting null text clears the label.
        if (i2 > 0) {
            str = (i + 1) + "/" + i2;
        } else {
            str = null;
        }
        MainBinding mainBinding = this$0.binding;
        Intrinsics.checkNotNull(mainBinding);
        mainBinding.findCount.setText(str);
    }
}
