/*
 * Handles two buttons on the redirections screen: kind 0 adds a redirection and any other kind
 * runs the account action. Adding checks the view model in order. Without a domain owl it shows a
 * purchase dialog with the price, without free domain names it shows a warning, and otherwise it
 * opens the editor with no item to edit. The account action reloads when account info exists, and
 * otherwise goes to wallet connection.
 */
package app.dordafen;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fennotor.R;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;

import dialogs.DialogHelper;

import listeners.FragmentDialogClickListener;

import app.logging.AppLogger;

import app.settings.AppSettings;

import java.util.HashMap;

public final class RedirectionsClickListener implements View.OnClickListener {

  public final NDCRedirectionsFragment fragment;
  public final int kind;

  public RedirectionsClickListener(NDCRedirectionsFragment f, int kind) {
    this.fragment = f;
    this.kind = kind;
  }

  @Override
  public void onClick(View v) {
    switch (this.kind) {
      case 0:
        RedirectionsClickListener.onClickAddRedirection(this.fragment);
        break;
      default:
        RedirectionsClickListener.onClickAccountInfo(this.fragment);
        break;
    }
  }

  private static void onClickAccountInfo(NDCRedirectionsFragment f) {
    AppSettings settings = AppSettings.instance;
    Object accountInfo = AppSettings.accountInfo;
    // With account info present, a click during loading does nothing, so a reload is started only
    // when none is running.
    if (accountInfo != null) {
      boolean isLoading = f.getViewModel().isLoading();
      if (!isLoading) {
        f.reload();
      }
    } else {
      try {
        // connectWallet fragment
        NavController navController = NavHostFragment.findNavController(f);

        HashMap arguments = new HashMap();
        // The key is stored with a null value, so containsKey is true and the bundle carries a
        // null referral_code.
        arguments.put("referral_code", null);

        Bundle bundle = new Bundle();
        if (arguments.containsKey("referral_code")) {
          bundle.putString("referral_code", (String) arguments.get("referral_code"));
        }
        // Navigate
        navController.navigate(R.id.action_NDCRedirectionsFragment_to_connectWalletFragment, bundle);
      } catch (Exception e) {
        AppLogger.INSTANCE.logException(e);
      }
    }
  }

  // Opens the editor, or explains why a new redirection can't be added
  private static void onClickAddRedirection(NDCRedirectionsFragment f) {
    String domainOwl = f.getViewModel().getDomainOwl();
    boolean noDomainOwl;
    // Null and empty strings both count as having no domain owl.
    if (domainOwl != null && domainOwl.length() != 0) {
      noDomainOwl = false;
    } else {
      noDomainOwl = true;
    }

    if (!noDomainOwl) {
      boolean noDomainNames = f.getViewModel().getAvailableDomainNames().isEmpty();
      if (!noDomainNames) {
        NavHostFragment.findNavController(f).navigate(new NDCRedirectionsFragmentDirections.AddRedirectionAction(null));
      } else {
        String message = f.getString(R.string.ndc_warning_message_no_more_domain_names);
        com.google.gson.internal.y_2.j(f, message);
      }
    } else {
      Context context = f.requireContext();
      String title = f.getString(R.string.ndc_warning_message_need_more_domain_owls);
      // The price argument is null when the fragment has no SKU details yet.
      String string = f.getString(R.string.ndc_buy_now_domain_owl_price, new Object[]{f.getSkuDetails() != null ? f.getSkuDetails().getPrice() : null});
      DialogHelper.showDialog(context, (String) null, title, string, new FragmentDialogClickListener(f, 2), (String) null, 224);
    }

  }

}
