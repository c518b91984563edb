/*
 * Carries out the browser's overflow-menu entries for one fragment. Every handler first logs the
 * click to Analytics and dismisses the popup the click came from, then acts through the fragment.
 * Back, forward and reload go through the view model, find-in-page rewires views on the fragment's
 * binding, downloads use the fragment's nav controller, and new tabs are opened from a background
 * coroutine. The only state is the fragment passed to the constructor, and its binding must still
 * exist when a handler that touches views runs.
 */
package app.browser.menu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.browser.FennotorFragment;

import analytics.Analytics;



import kotlinx.coroutines.MainCoroutineDispatcher;

import app.databinding.MainBinding;

import browser.viewmodel.BrowserViewModel;
import browser.viewmodel.LoadState;

import java.util.Objects;

import app.logging.AppLogger;


import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BrowserMenuHandler implements MenuActionListener {

    /**
     * Every handler reads this on each call, so each one sees the fragment's current binding and
     * view model.
     */
    public final FennotorFragment browserFragment;

    @Override
    public final void onRefreshClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On refresh clicked");
        mPopupWindow.dismiss();
        FennotorFragment fragment = this.browserFragment;
        int i = FennotorFragment.DEFAULT_POSITION;
        BrowserViewModel browserViewModel = fragment.getViewModel();
        browserViewModel.getFennotor().reload();
        // This runs right after reload is requested, so observers of pageState switch to
        // UnFocusNLoading as part of the same click.
        browserViewModel.pageState.setValue(LoadState.UnFocusNLoading);
    }

    @Override
    public final void onFindInPageClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On Find In Page clicked");
        mPopupWindow.dismiss();
        FennotorFragment fragment = this.browserFragment;
        // fragment.binding can be null, so it is read again and checked before each use; a null
        // binding throws at this first check, before any view has changed.
        MainBinding mainBinding0 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding0);
        // The find bar is shown first, then its icons, text watcher, find listener and editor
        // action are bound, each given the same fragment so they all act on its binding.
        mainBinding0.rootLayout.setVisibility(View.VISIBLE);
        MainBinding mainBinding1 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding1);
        mainBinding1.reloadIcon.setOnClickListener(new FennotorClickListener(fragment, 2));
        MainBinding mainBinding2 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding2);
        mainBinding2.homeIcon.setOnClickListener(new BrowserClickListener(fragment, 2));
        MainBinding mainBinding3 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding3);
        mainBinding3.menuIcon.setOnClickListener(new FennotorClickListener(fragment, 3));
        MainBinding mainBinding4 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding4);
        mainBinding4.searchInput.addTextChangedListener(fragment.findTextWatcher);
        MainBinding mainBinding5 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding5);
        mainBinding5.webView.setFindListener(new FindResultListener(fragment));
        MainBinding mainBinding6 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding6);
        mainBinding6.searchInput.setOnEditorActionListener(new EditorActionListener(fragment));
        MainBinding mainBinding7 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding7);
        mainBinding7.searchInput.requestFocus();
        Activity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        activity.getWindow().setSoftInputMode(5);
    }

    @Override
    public final void onBackClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On back clicked");
        mPopupWindow.dismiss();
        FennotorFragment fragment = this.browserFragment;
        int i = FennotorFragment.DEFAULT_POSITION;
        // The boolean result is ignored here, so unlike BackPressCallback this menu entry never
        // finishes the activity.
        fragment.getViewModel().goBackIfPossible();
    }

    @Override
    public final void onDownloadsClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On downloads clicked");
        mPopupWindow.dismiss();
        FennotorFragment fragment = this.browserFragment;
        int i = FennotorFragment.DEFAULT_POSITION;
        Objects.requireNonNull(fragment);
        // If navigation throws, for example because the action is not valid from the current
        // destination, the exception is logged rather than thrown.
        try {
            // An empty Bundle is passed, so the downloads dialog gets no arguments from here.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_fennotorFragment_to_downloadsDialogFragment, new Bundle());
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
        }
    }

    @Override
    public final void onForwardClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On forward clicked");
        mPopupWindow.dismiss();
        FennotorFragment fragment = this.browserFragment;
        int i = FennotorFragment.DEFAULT_POSITION;
        BrowserViewModel browserViewModel = fragment.getViewModel();
        // Forward is only tried when the history allows it, so with no forward entry the click
        // just closes the menu.
        if(browserViewModel.getFennotor().canGoForward()) {
            browserViewModel.getFennotor().goForward();
        }
    }

    @Override
    public final void onAddBookmarkClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On add bookmark clicked");
        mPopupWindow.dismiss();
        MainBinding mainBinding0 = this.browserFragment.binding;
        Intrinsics.checkNotNull(mainBinding0);
        // With no loaded URL there is nothing to bookmark, so the handler returns after closing
        // the menu and shows no message.
        if(mainBinding0.webView.getUrl() == null) {
            return;
        }
        FennotorFragment fragment = this.browserFragment;
        BrowserViewModel browserViewModel = fragment.getViewModel();
        MainBinding mainBinding1 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding1);
        String url = mainBinding1.webView.getUrl();
        Intrinsics.checkNotNull(url);
        MainBinding mainBinding2 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding2);
        String title = mainBinding2.webView.getTitle();
        // A page without a title is stored with an empty title instead of null; the favicon is
        // passed on as returned and may be null.
        if(title == null) {
            title = "";
        }
        MainBinding mainBinding3 = fragment.binding;
        Intrinsics.checkNotNull(mainBinding3);
        Bitmap favicon = mainBinding3.webView.getFavicon();
        Objects.requireNonNull(browserViewModel);
        browserViewModel.addBookmark(url, title, favicon);
        com.google.gson.internal.y_2.i(this.browserFragment, R.string.bookmarked);
    }

    @Override
    public final void onNewTabClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On new tab clicked");
        mPopupWindow.dismiss();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The new tab is opened from a coroutine launched on a scope built from
        // Dispatchers.getIO(), not directly on this call.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewTabSuspendLambda(this.browserFragment, null));
    }

    public BrowserMenuHandler(FennotorFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void onSettingsClicked(final PopupWindow mPopupWindow) {
        Intrinsics.checkNotNullParameter(mPopupWindow, "mPopupWindow");
        Analytics.getInstance().log("On settings clicked");
        mPopupWindow.dismiss();
        FennotorFragment fragment = this.browserFragment;
        int i = FennotorFragment.DEFAULT_POSITION;
        // This handler opens no screen itself; it only calls the fragment's saveCurrentPage.
        fragment.saveCurrentPage();
    }
}
