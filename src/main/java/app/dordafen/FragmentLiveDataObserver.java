/*
 * Observes two LiveData streams of the redirection editor, and kind picks the handler: 0 treats
 * each value as an error message, and any other kind treats it as a close flag.
 */
package app.dordafen;

import androidx.lifecycle.Observer;

import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FragmentLiveDataObserver implements Observer {

  public final NDCAddEditRedirectionFragment fragment;
  public final int kind;

  public FragmentLiveDataObserver(NDCAddEditRedirectionFragment f, int kind) {
    this.fragment = f;
    this.kind = kind;
  }

  @Override
  public void onChanged(Object obj) {
    switch (this.kind) {
      case 0:
        FragmentLiveDataObserver.onChangeErrorMessage(this.fragment, (String) obj);
        break;
      default:
        FragmentLiveDataObserver.onChangedCloseFragment(this.fragment, (Boolean) obj);
        break;
    }
  }

  // onChangedErrorMessage lambda
  private static void onChangeErrorMessage(NDCAddEditRedirectionFragment f, String msg) {
    String msg2 = msg;
    // Null messages are skipped; after a message is shown, errorMessage is set back to null so the
    // same text is not handled twice and the reset passes through here unnoticed.
    if (msg2 != null) {
      f.loading = false;
      com.google.gson.internal.y_2.j(f, msg2);
      f.getViewModel().errorMessage.l(null);
    }
  }

  // closeFragment lambda
  private static void onChangedCloseFragment(NDCAddEditRedirectionFragment f, Boolean b1) {
    boolean isClose = b1;
    if (isClose) {
      // Closing runs on a new Main-dispatcher scope, so navigation happens on the UI thread.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRedirectionsCoroutine(f, null));
    }
  }

}
