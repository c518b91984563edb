/*
 * Callbacks for the browser's overflow-menu entries, one per entry. Each receives the popup the
 * entry was picked from, and BrowserMenuHandler dismisses that popup before acting.
 */
package app.browser.menu;

import android.widget.PopupWindow;

public interface MenuActionListener {

    void onAddBookmarkClicked(PopupWindow popupWindow);

    void onBackClicked(PopupWindow popupWindow);

    void onDownloadsClicked(PopupWindow popupWindow);

    void onFindInPageClicked(PopupWindow popupWindow);

    void onForwardClicked(PopupWindow popupWindow);

    void onNewTabClicked(PopupWindow popupWindow);

    void onRefreshClicked(PopupWindow popupWindow);

    void onSettingsClicked(PopupWindow popupWindow);
}
