/*
 * Routes the system back press to the redirection editor: the callback starts enabled, logs the
 * press and leaves the decision to the fragment's confirmLeave instead of popping the screen
 * itself.
 */
package app.dordafen;

import androidx.activity.OnBackPressedCallback;

import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;

import app.logging.AppLogger;

/**
 * Back press listener
 */
public final class BackPressCallback extends OnBackPressedCallback {

  public final NDCAddEditRedirectionFragment fragment;

  public BackPressCallback(NDCAddEditRedirectionFragment f) {
    super(true);
    this.fragment = f;
  }

  @Override
  public void handleOnBackPressed() {
    AppLogger.INSTANCE.logError("On back clicked");
    NDCAddEditRedirectionFragment f = this.fragment;
    f.confirmLeave();
  }

}
