/*
 * Routes a click on the bookmarks screen by kind. Kind 0 counts taps, but only after
 * BookmarksLongClickListener has set the fragment's unusedFlag, and it throws on the fifteenth
 * counted tap. Any other kind shows the import dialog, whose confirm button is handled by
 * DialogClickListener kind 0.
 */
package app.bookmarks;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.bookmarks.BookmarksFragment;

import analytics.Analytics;

import app.ui.DialogHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class BookmarksClickListener implements View.OnClickListener {

    public final int kind;

    public final BookmarksFragment fragment;

    public BookmarksClickListener(final BookmarksFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the tap counter; every other value, not just 1, shows the dialog.
        switch (kind) {
            case 0 -> {
                BookmarksFragment bookmarksFragment = this.fragment;
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");

                // While the flag is false, a kind-0 tap does nothing.
                if (bookmarksFragment.unusedFlag) {
                    Analytics analytics = Analytics.getInstance();
                    FirebaseCrashlytics.getInstance().sendUnsentReports();
                    // The count goes up before the check. For example, a stored 14 becomes 15 and
                    // throws. Because the test is equality, a count already past 15 never throws
                    // here again.
                    int i = bookmarksFragment.savedPosition;
                    bookmarksFragment.savedPosition = i + 1;
                    if (bookmarksFragment.savedPosition == 15) {
                        analytics = Analytics.getInstance();
                        FirebaseCrashlytics.getInstance().sendUnsentReports();
                        Analytics.getInstance().logEvent("Causing custom exception...");
                        // The throw keyword only tells the compiler that this branch ends;
                        // rethrowUnchecked itself throws the exception.
                        throw rethrowUnchecked(new Exception("Custom exception by Sam. Please ignore..."));
                    }
                }
            }
            default -> {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                String string = fragment.getString(R.string.cancel);
                DialogClickListener dialogClickListener = new DialogClickListener(fragment, 0);

                // The positive button runs DialogClickListener kind 0, which opens a file picker
                // for HTML files. The negative label comes from the cancel string resource.
                DialogHelper.showDialog(requireContext, "Import Your Saved Bookmarks", "You can import your bookmarks from other browsers. Simply export your bookmarks from other browser to a file and import them to Fennotor.", "Import", dialogClickListener, string, 192);
            }
        }
    }

    // Lets a checked exception leave onClick without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates unchanged
        // without a throws clause on onClick.
        throw (T) thrown;
    }
}
