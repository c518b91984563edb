/*
 * One click listener serves three controls of a FennotorFragment, choosing its behaviour from the
 * clickType fixed at construction. Type 0 opens an options popup under the clicked view. Type 1
 * dismisses a banner with a collapse animation and offers an undo snackbar. Any other value moves
 * the fragment's WebView to the next find-in-page match. Every branch reads the fragment's binding
 * or view model, so the listener must fire only while the fragment's view exists: a null binding
 * fails the checkNotNull calls with an exception.
 */
package app.browser.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import analytics.Analytics;
import app.databinding.BasePopupBinding;
import app.databinding.MainBinding;
import app.logging.AppLogger;
import app.view.CollapseAnimation;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.browser.FennotorFragment;
import com.google.android.material.snackbar.Snackbar;

public final class BrowserClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 and 1 have their own cases and every other value falls
     * through to the find-next case.
     */
    public final int clickType;
    public final FennotorFragment fragment;
    public BrowserClickListener(FennotorFragment fragment, int type) {
        clickType = type;
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        switch (clickType){
            case 0 :
                FennotorFragment fragment = this.fragment;
                int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.getLogger().log("on ivFennotorOptions clicked");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The handler becomes the popup binding's content, so the menu entries act on the
                // same fragment this listener holds.
                BrowserMenuHandler browserMenuHandler = new BrowserMenuHandler(fragment);
                BasePopupBinding fennotorPopupBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(fragment.requireActivity()), R.layout.popupwindow_fennotor_options, null, false);
                Intrinsics.checkNotNullExpressionValue(fennotorPopupBinding, "inflate(LayoutInflater.from(requireActivity()))");

                fennotorPopupBinding.setPopupContent(browserMenuHandler);
                // Both flags are the view model's LiveData values as they are at the moment the
                // popup opens.
                fennotorPopupBinding.setShowFlag(fragment.getViewModel().canGoBack.getValue());
                fennotorPopupBinding.setEnabledFlag(fragment.getViewModel().canGoForward.getValue());

                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the
                // popup takes the size of the inflated layout.
                PopupWindow popupWindow = new PopupWindow(fennotorPopupBinding.getRoot(), -2, -2);
                // The binding keeps a reference to the window that shows it.
                fennotorPopupBinding.setPopupWindow(popupWindow);
                popupWindow.setElevation(40f);
                // A focusable popup receives key events such as Back while it is shown.
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(view);

                break;
            case 1 :
                FennotorFragment fragment1 = this.fragment;
                int DEFAULT_POSITION1 = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                Analytics.getLogger().log("OccBanner - close button clicked");

                AppLogger.INSTANCE.logError("binding.ivOccBannerClose");
                Context context = FennotorApp.appContext;
                Intrinsics.checkNotNull(context);
                // Stores false under "welvirel_banner". apply() writes asynchronously, so the
                // collapse animation is not held up by disk I/O.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("welvirel_banner", false);
                editor.apply();

                MainBinding mainBinding = fragment1.binding;
                Intrinsics.checkNotNull(mainBinding);
                View clWelvirelRoot = mainBinding.clWelvirelRoot;
                Intrinsics.checkNotNullExpressionValue(clWelvirelRoot, "binding.clWelvirelRoot");
                // The banner's current measured height is handed to the collapse animation as its
                // starting height.
                int initialHeight = clWelvirelRoot.getMeasuredHeight();
                CollapseAnimation alphaAnimation = new CollapseAnimation(clWelvirelRoot, initialHeight);
                alphaAnimation.setDuration(300);
                clWelvirelRoot.startAnimation(alphaAnimation);

                String string = fragment1.getString(R.string.undo);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.undo)");
                // Type 4 selects what FragmentActionClickListener does when the snackbar's Undo
                // action is tapped.
                final FragmentActionClickListener clickListener =
                        new FragmentActionClickListener(fragment1, 4);
                // Snackbar.make walks up from the given view to find a parent for the bar, so the
                // activity's content root serves as the anchor.
                View findViewById = fragment1.requireActivity().findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi\u2026yId(android.R.id.content)");
                Snackbar snackbar = Snackbar.make(findViewById, R.string.occ_banner_dismiss_message, Snackbar.LENGTH_LONG);
                snackbar.setAction(string, clickListener);
                snackbar.show();

                break;
            default:
                FennotorFragment fragment2 = this.fragment;
                int DEFAULT_POSITION2 = FennotorFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                MainBinding binding = fragment2.binding;
                Intrinsics.checkNotNull(binding);
                // findNext(true) moves forward to the next match of the current query; the match
                // count arrives asynchronously through a WebView.FindListener such as
                // FindResultListener.
                binding.webView.findNext(true);
                com.google.gson.internal.y_2.f(fragment2);
                break;
        }
    }

}
