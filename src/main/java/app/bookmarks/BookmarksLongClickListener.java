/*
 * Handles a long press on the bookmarks screen. It sets the fragment's unusedFlag, which unlocks
 * the tap counter in BookmarksClickListener kind 0, and logs the same message to the app logger
 * and analytics.
 */
package app.bookmarks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.bookmarks.BookmarksFragment;

import analytics.Analytics;

import app.logging.AppLogger;

public final class BookmarksLongClickListener implements View.OnLongClickListener {

    public final BookmarksFragment fragment;

    public BookmarksLongClickListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        BookmarksFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.unusedFlag = true;

        AppLogger.INSTANCE.logError("Zebercet mode Activated!!!");
        Analytics.getInstance().logEvent("Zebercet mode Activated!!!");
        // The flag was just set, so this is always true, which reports the long press as consumed.
        return fragment.unusedFlag;
    }
}
