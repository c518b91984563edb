/*
 * Records which row the user picked in the redirection editor by writing the clicked position into
 * the fragment's selectedPosition; the parent, view and id are passed along but not used.
 */
package app.dordafen;

import android.view.View;
import android.widget.AdapterView;

import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;

public final class RedirectionItemClickListener implements AdapterView.OnItemClickListener {

  public final NDCAddEditRedirectionFragment fragment;

  public RedirectionItemClickListener(NDCAddEditRedirectionFragment f) {
    this.fragment = f;
  }

  @Override
  public void onItemClick(AdapterView parent, View v, int position, long id) {
    NDCAddEditRedirectionFragment f = this.fragment;
    selectItem(f, parent, v, position, id);
  }

  // onItemClick lambda
  private static void selectItem(NDCAddEditRedirectionFragment f, AdapterView parent, View view, int position, long id) {
    f.selectedPosition = position;
  }

}
