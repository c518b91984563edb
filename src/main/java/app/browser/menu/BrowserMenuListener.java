/*
 * Handles item clicks from the browser's PopupMenu for one FennotorFragment, dispatching on the
 * item id. Clear history sets the view model to loading and plays its Lottie animation with a
 * WebViewClearListener attached. Themes and reviews navigate through the fragment's NavController.
 * Share passes the WebView's current URL to the fragment. Navigation failures are caught and
 * logged, so a bad navigation state does not crash the click.
 */
package app.browser.menu;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;
import app.databinding.MainBinding;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import browser.viewmodel.BrowserViewModel;
import browser.viewmodel.WebViewClearListener;

import com.fennotor.R;
import com.fennotor.ui.browser.FennotorFragment;

import java.util.HashMap;

public final class BrowserMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final FennotorFragment fragment;

    public BrowserMenuListener(FennotorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FennotorFragment fragment = this.fragment;
        int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        switch (menuItem.getItemId()) {
            case R.id.action_clear_history:
                Analytics.getLogger().log("On clear history clicked");
                BrowserViewModel mainViewModel = fragment.getViewModel();
                Boolean bool = Boolean.TRUE;
                // loading turns true before the animation starts, so its observers see the busy
                // state first.
                mainViewModel.loading.setValue(bool);
                mainViewModel.getLottieOwl().setVisibility(View.VISIBLE);
                // The listener is attached before playAnimation so it is in place when the
                // animation starts.
                mainViewModel.getLottieOwl().addAnimatorListener(new WebViewClearListener(mainViewModel));
                mainViewModel.getLottieOwl().playAnimation();
                break;
            case R.id.action_more_themes:
                Analytics.getLogger().log("On more themes clicked");
                try {
                    // navigate throws if the current destination has no such action; the exception
                    // is logged and the click is otherwise ignored.
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_fennotorFragment_to_fennotorThemesFragment, new Bundle());
                } catch (Exception exception) {
                    AppLogger.INSTANCE.logException(exception);
                }
                break;
            case R.id.action_reviews:
                try {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    String str = fragment.getViewModel().currentUrl.getValue();
                    // A null currentUrl throws inside the try and is only logged, so the reviews
                    // dialog never opens without a URL.
                    Intrinsics.checkNotNull(str);
                    String originalUrl = str;
                    // The map always holds originalUrl, so the containsKey check passes and the
                    // bundle always carries it as a string.
                    HashMap<String, Object> mapOf = new HashMap<>();
                    mapOf.put("originalUrl", originalUrl);
                    Bundle action = new Bundle();
                    if (mapOf.containsKey("originalUrl")) {
                        action.putString("originalUrl", (String)mapOf.get("originalUrl"));
                    }

                    navController.navigate(R.id.action_fennotorFragment_to_weltenexReviewsDialogFragment, action);
                    // The analytics entry is written only after navigation has succeeded.
                    Analytics.getLogger().log("On reviews clicked");
                } catch (Exception exception) {
                    AppLogger.INSTANCE.logException(exception);
                }
                break;
            case R.id.action_share_page:
                Analytics.getLogger().log("On share page clicked");
                MainBinding favViewBinding2 = fragment.binding;
                Intrinsics.checkNotNull(favViewBinding2);
                String str3 = favViewBinding2.webView.getUrl();
                // WebView.getUrl returns null before any page is loaded; an empty string is shared
                // in that case.
                if (str3 == null) {
                    str3 = "";
                }
                fragment.shareAppLink(str3);
        }
        return true;
    }
}
