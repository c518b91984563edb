/*
 * Handles the system back press for the browser screen: it asks the fragment's view model to go
 * back, and finishes the hosting activity when that call returns true.
 */
package app.browser.menu;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.browser.FennotorFragment;

public final class BackPressCallback extends OnBackPressedCallback {

    public final FennotorFragment fragment;

    public BackPressCallback(FennotorFragment fragment) {
        // Passing true creates the callback enabled, so it takes back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        FennotorFragment fragment = this.fragment;
        int i = FennotorFragment.DEFAULT_POSITION;
        boolean result = fragment.getViewModel().goBackIfPossible();
        if(result) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            activity.finish();
        }
    }
}
