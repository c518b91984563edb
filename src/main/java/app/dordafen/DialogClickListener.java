/*
 * One dialog button listener serves four screens. The kind code picked at construction decides
 * which fragment class the stored target is cast to, and which action runs. Kinds 0 and 1 navigate
 * up, kind 2 reads the email field and submits a claim, and any other value opens the store
 * listing. The dialog and which arguments are ignored, so every button wired to one instance does
 * the same thing.
 */
package app.dordafen;

import androidx.navigation.fragment.NavHostFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.fennotor.ui.settings.welvirel.OccClaimFormFragment;
import com.fennotor.ui.startup.SplashFragment;

import analytics.Analytics;

import app.databinding.AbstractFormBinding;

import syrador.ClaimSubmitCoroutine;
import syrador.OccClaimFormViewModel;

import base.BaseFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {

  /**
   * Branch selector; it must match the real class of target, because each case casts target and a
   * mismatch throws ClassCastException.
   */
  public final int kind;
  public final BaseFragment target;

  public DialogClickListener(BaseFragment target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      case 0:
        NDCAddEditRedirectionFragment f = (NDCAddEditRedirectionFragment) this.target;
        // Leave the editor
        DialogClickListener.onClickNavigateBack(f);
        break;
      case 1:
        NDCRedirectionsFragment f3 = (NDCRedirectionsFragment) this.target;
        // Leave the redirections list
        DialogClickListener.onClickNavigateBack(f3);
        break;
      case 2:
        OccClaimFormFragment f2 = (OccClaimFormFragment) this.target;
        // Submit OCC claim
        DialogClickListener.onClickSubmitOccClaim(f2);
        break;
      // Every value other than 0, 1 and 2 lands here, so target must then be a SplashFragment.
      default:
        SplashFragment f5 = (SplashFragment) this.target;
        // Open the store page
        DialogClickListener.onClickOpenStore(f5);
        break;
    }
  }

  private static void onClickOpenStore(SplashFragment f) {
    try {
      f.requireActivity().finish();
      f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.webapp")));
      Analytics.getInstance().log("native Play store app open");
    } catch (ActivityNotFoundException e) {
      f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.webapp")));
      Analytics.getInstance().log("Play store web site open");
    }
  }

  private static void onClickNavigateBack(NDCRedirectionsFragment f3) {
    NavHostFragment.findNavController(f3).navigateUp();
  }

  private static void onClickSubmitOccClaim(OccClaimFormFragment f2) {
    OccClaimFormViewModel service = f2.getViewModel();
    AbstractFormBinding binding = f2.binding;
    EditText editText = binding.thirdInputLayout.getEditText();
    String email = editText.getText().toString();

    // The email is read before launch, and the claim runs in the view model's scope, so it is
    // cancelled when that view model is cleared rather than when the dialog closes.
    BuildersKt.launch(ViewModelKt.getViewModelScope(service), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClaimSubmitCoroutine(email, service, null));
  }

  private static void onClickNavigateBack(NDCAddEditRedirectionFragment f22) {
    NavHostFragment.findNavController(f22).navigateUp();
  }

}
