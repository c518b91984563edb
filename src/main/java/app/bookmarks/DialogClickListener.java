/*
 * Handles dialog buttons for several unrelated fragments. The kind chosen at construction decides
 * which fragment type the stored fragment is cast to and what the click does, so callers must pair
 * each kind with the matching fragment or the cast throws ClassCastException. The button index
 * passed in is ignored.
 */
package app.bookmarks;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.syrador.DeleteAccountAction;
import app.syrador.SyraDorViewState;

import com.fennotor.ui.settings.bookmarks.BookmarksFragment;
import com.fennotor.ui.settings.connectwallet.DisconnectWalletDialogFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.fennotor.ui.settings.welvirel.OccFreeMoneyRegisteredFragment;
import com.fennotor.ui.startup.SplashFragment;
import com.google.gson.internal.y_2;

import analytics.Analytics;


import app.util3.CommonHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Fragment fragment;

    public DialogClickListener(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        // Kinds 0 to 3 have their own cases, and every other value takes the splash branch.
        switch (kind) {
            case 0 -> {
                BookmarksFragment fragment = (BookmarksFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The picker accepts content of type text/html. Whatever is picked is handled by
                // the fragment's resultLauncher callback, not here.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/html");
                fragment.resultLauncher.launch(intent);
            }
            case 1 -> {
                DisconnectWalletDialogFragment fragment = (DisconnectWalletDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logs first, then calls the fragment's disconnectWallet, and only after that
                // tells the view model to disconnect.
                Analytics.getInstance().logEvent("On disconnect clicked on warning dialog");

                fragment.disconnectWallet();

                fragment.getViewModel().disconnect();
            }
            case 2 -> {
                NDCRedirectionsFragment fragment = (NDCRedirectionsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.reload();
            }
            case 3 -> {
                OccFreeMoneyRegisteredFragment fragment = (OccFreeMoneyRegisteredFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                y_2.j(fragment, "Deleting the user account");

                // The deletion runs as a coroutine in the view model's scope with default start.
                // onClick therefore returns before the account is deleted, and the work is tied to
                // that scope rather than to the dialog.
                SyraDorViewState state = (SyraDorViewState) fragment.viewModel.getValue();
                BuildersKt.launch(CommonHelpers.getViewModelScope(state), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountAction(state, null));
            }
            // Reached for any kind other than 0 to 3, such as 4 or -1, which all restart the
            // splash screen.
            default -> {
                SplashFragment fragment = (SplashFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.restartSplash();
            }
        }
    }
}
