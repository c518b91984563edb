/*
 * Watches two fragment LiveData streams, and the kind value chosen at construction picks which one
 * an instance serves. Kind 0 takes a Boolean no-data flag. When it is true, it logs to
 * Crashlytics, passes the no-data message to y_2.j and resets the flag to false. Any other kind
 * takes a SkuDetails selected for purchase. It logs that item, launches the Play Billing purchase
 * flow for it on the fragment's BillingClient, and then clears billingFlowSkuDetails.
 */
package app.theme.nft;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import analytics.Analytics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import com.android.billingclient.api.SkuDetails;
import com.fennotor.R;
import com.fennotor.ui.settings.themes.FennotorThemesFragment;
import com.google.gson.internal.y_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ThemesEventObserver implements Observer {

    public final int kind;
    public final FennotorThemesFragment fragment;

    public ThemesEventObserver(FennotorThemesFragment fennotorThemesFragment, int kind) {
        this.kind = kind;
        this.fragment = fennotorThemesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FennotorThemesFragment fennotorThemesFragment = this.fragment;
                Boolean it = (Boolean) obj;
                int defaultIndex = FennotorThemesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fennotorThemesFragment, "this$0");
                // A null flag stops the handler at this check. Only true triggers the warning.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (!it.booleanValue()) {
                    return;
                }
                Analytics.getCrashlytics().log("on showNoDataWarning");
                String string = fennotorThemesFragment.getString(R.string.theme_no_data_error_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.theme_no_data_error_message)");
                y_2.j(fennotorThemesFragment, string);
                // Setting the flag back to false means the warning appears once per true value.
                // The later false delivery exits at the early return.
                fennotorThemesFragment.getViewModel().noDataWarning.setValue(Boolean.valueOf(false));
                return;
            default:
                FennotorThemesFragment fennotorThemesFragment2 = this.fragment;
                SkuDetails skuDetails = (SkuDetails) obj;
                int defaultIndex2 = FennotorThemesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fennotorThemesFragment2, "this$0");
                // A null SkuDetails is ignored. This includes the null this observer writes to
                // billingFlowSkuDetails after launching a flow.
                if (skuDetails == null) {
                    return;
                }
                // The log line reads "on launchBillingFlow <sku> - <title> - <price>", for example
                // "on launchBillingFlow theme_a - Theme A - $1.99".
                StringBuilder message = new StringBuilder().append("on launchBillingFlow ");
                message.append(skuDetails.getSku());
                message.append(" - ");
                message.append(skuDetails.getTitle());
                message.append(" - ");
                message.append(skuDetails.getPrice());
                Analytics.getCrashlytics().log(message.toString());
                BillingClient billingClient = fennotorThemesFragment2.themeDisposable;
                // The billing client must already be created. A null client fails here, before the
                // activity is looked up.
                Intrinsics.checkNotNull(billingClient);
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so the purchase flow starts only from an attached fragment.
                FragmentActivity activity = fennotorThemesFragment2.requireActivity();
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(skuDetails);
                // The flow parameters name only this single SkuDetails, so one billing flow covers
                // exactly one item.
                builder.setSkuDetails(skuDetails);
                billingClient.launchBillingFlow(activity, builder.build());
                // billingFlowSkuDetails is cleared right after the launch, so the same item does
                // not start a second billing flow.
                fennotorThemesFragment2.getViewModel().billingFlowSkuDetails.setValue(null);
                return;
        }
    }
}
