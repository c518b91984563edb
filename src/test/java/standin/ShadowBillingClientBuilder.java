package standin;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Play Billing can't reach a store under Robolectric: the client that BillingClient.newBuilder(...)
 * builds is the billing stand-in standin.PlayBilling, for every test and the start command
 * (registered in robolectric.properties).
 */
@Implements(BillingClient.Builder.class)
public class ShadowBillingClientBuilder {
    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        return new PlayBilling(listener);
    }
}
