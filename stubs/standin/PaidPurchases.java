// Stand-in record of Google Play purchases that were paid (Play Billing can't be had here). It is
// empty, so every purchase is unpaid, until a test's own call records one; the backend stand-in's
// processIAPTransaction accepts only a purchase recorded here.
package standin;

import java.util.HashMap;
import java.util.Map;

public final class PaidPurchases {
    private static final Map<String, String> PAID = new HashMap<>();

    private PaidPurchases() {
    }

    /** Records the purchase with this token as paid for this product. */
    public static synchronized void recordPaid(String purchaseToken, String productId) {
        PAID.put(purchaseToken, productId);
    }

    /** Forgets every recorded purchase, so a test leaves no unfinished purchase to the next one. */
    public static synchronized void clear() {
        PAID.clear();
    }

    /** Every recorded purchase: purchase token to product id. */
    public static synchronized Map<String, String> all() {
        return new HashMap<>(PAID);
    }

    public static synchronized boolean isPaid(String purchaseToken, String productId) {
        return purchaseToken != null && productId != null && productId.equals(PAID.get(purchaseToken));
    }
}
