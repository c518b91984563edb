/*
 * Observes two LiveData streams of the redirections screen: kind 0 carries error messages and any
 * other kind carries a SKU to buy. Each handler acts only on non-null values and then sets its
 * LiveData back to null, so each value is handled once and the reset is ignored.
 */
package app.dordafen;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;

import analytics.Analytics;

import java.util.ArrayList;

public final class RedirectionsObserver implements Observer {

  public final NDCRedirectionsFragment fragment;
  public final int kind;

  public RedirectionsObserver(NDCRedirectionsFragment f, int kind) {
    this.fragment = f;
    this.kind = kind;
  }

  @Override
  public void onChanged(Object obj) {
    switch (this.kind) {
      case 0:
        RedirectionsObserver.onChangeErrorMessage(this.fragment, (String) obj);
        break;
      default:
        RedirectionsObserver.onChangedOpenBillingFlow(this.fragment, (SkuDetails) obj);
        break;
    }
  }

  // onChangedErrorMessage lambda
  private static void onChangeErrorMessage(NDCRedirectionsFragment f, String msg) {
    String msg2 = msg;
    if (msg2 != null) {
      com.google.gson.internal.y_2.j(f, msg2);
      f.getViewModel().errorMessage.l(null);
    }
  }

  // openBillingFlow lambda
  private static void onChangedOpenBillingFlow(NDCRedirectionsFragment f, SkuDetails skuDetails) {
    SkuDetails sku = skuDetails;
    if (sku != null) {
      StringBuilder logMsg = new StringBuilder();
      logMsg.append("on launchBillingFlow ");
      logMsg.append(sku.getSku());
      logMsg.append(" - ");
      logMsg.append(sku.getTitle());
      logMsg.append(" - ");
      logMsg.append(sku.getPrice());

      // DEBUG
      Analytics.getInstance().log(logMsg.toString());

      // Starts the billing purchase flow for this SKU from the fragment's activity, through the
      // fragment's billing client.
      BillingClient billingClient = f.billingClient;
      FragmentActivity activity = f.requireActivity();
      BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder();
      // The SKU goes into a one-element list and is read back at index 0, so the params hold
      // exactly this SKU.
      ArrayList items = new ArrayList();
      items.add(sku);
      billingFlowParams.setSkuDetails((SkuDetails) items.get(0));
      billingClient.launchBillingFlow(activity, billingFlowParams.build());

      f.getViewModel().purchaseSku.l(null);
    }
  }

}
