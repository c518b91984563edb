// Stand-in for the Google Play billing service (no store can be reached here). The app's
// BillingClient.newBuilder(...).build() hands out this client under Robolectric (see
// src/test/java/standin/ShadowBillingClientBuilder.java). Products and prices come from
// backend-data/play-products.json. Nothing is paid: the purchase flow ends as canceled and the
// purchase query is empty unless a test has recorded a paid purchase in PaidPurchases.
package standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers every call from local data and never contacts the store: the connection opens at once
 * with OK, and the purchases it reports are those recorded in PaidPurchases and not yet consumed
 * through this class, unlike Play Billing, which asks the Play Store.
 */
public final class PlayBilling extends BillingClient {
    private static final Set<String> CONSUMED = new HashSet<>();
    private final PurchasesUpdatedListener listener;
    private int state = ConnectionState.DISCONNECTED;

    public PlayBilling(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    // Play Billing answers its listeners on the main thread.
    private static void onMain(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static JsonObject product(String productId) {
        for (JsonElement element : StandInData.json("play-products.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Paid purchases of this type that have not been consumed yet. */
    private static List<Purchase> owned(String type) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, String> paid : PaidPurchases.all().entrySet()) {
            JsonObject product = product(paid.getValue());
            boolean consumed;
            synchronized (CONSUMED) {
                consumed = CONSUMED.contains(paid.getKey());
            }
            if (consumed || product == null || (type != null && !type.equals(product.get("type").getAsString()))) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("orderId", "order-" + paid.getKey());
            json.addProperty("productId", paid.getValue());
            json.addProperty("purchaseToken", paid.getKey());
            json.addProperty("purchaseState", 0);
            // The purchase time is the time of this query, and acknowledged stays false even after
            // acknowledgePurchase succeeds, unlike real purchases.
            json.addProperty("purchaseTime", System.currentTimeMillis());
            json.addProperty("acknowledged", false);
            try {
                purchases.add(new Purchase(json.toString(), ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return purchases;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTED;
        onMain(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported unsupported once connected, whatever feature is asked, unlike
        // Play Billing, which reports the device's real support.
        return result(isReady() ? BillingResponseCode.FEATURE_NOT_SUPPORTED : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!isReady()) {
            onMain(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            JsonObject product = product(sku);
            if (product != null && product.get("type").getAsString().equals(params.getSkuType())) {
                try {
                    details.add(new SkuDetails(product.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        onMain(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /** No payment can be made here: the flow hands over paid purchases, or ends as canceled. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // No purchase screen is shown and the product in params is ignored: the listener gets
        // every owned in-app purchase, or USER_CANCELED when there is none.
        List<Purchase> purchases = owned(SkuType.INAPP);
        BillingResult result = result(purchases.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        onMain(() -> listener.onPurchasesUpdated(result, purchases.isEmpty() ? null : purchases));
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        BillingResult result = result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        List<Purchase> purchases = isReady() ? owned(skuType) : new ArrayList<>();
        onMain(() -> purchasesListener.onQueryPurchasesResponse(result, purchases));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED),
                isReady() ? owned(skuType) : null);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.getPurchaseToken();
        boolean owned = isReady() && PaidPurchases.all().containsKey(token);
        synchronized (CONSUMED) {
            owned = owned && CONSUMED.add(token);
        }
        BillingResult result = result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        onMain(() -> consumeListener.onConsumeResponse(result, token));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        boolean owned = isReady() && PaidPurchases.all().containsKey(params.getPurchaseToken());
        BillingResult result = result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        onMain(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        // Purchase history is always refused here, while Play Billing returns the recorded
        // history.
        onMain(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener priceListener) {
        onMain(() -> priceListener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }
}
