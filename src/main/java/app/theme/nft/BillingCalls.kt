/*
 * Wraps Play Billing and RecyclerView members under short names: a billing-client builder, then
 * one-line forwards for connecting, querying in-app purchases, reading response codes and SKU
 * lists, finding the visible rows, and refreshing or scrolling to a row. Each forward calls just
 * one library member and adds no logic of its own.
 */
package app.theme.nft

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResult

// Play Billing and RecyclerView calls under the names the theme screen's code uses.

fun newBillingClient(enablePendingPurchases: Boolean, context: Context, listener: PurchasesUpdatedListener): BillingClient {
    val builder = BillingClient.newBuilder(context).setListener(listener)
    // Pending purchases are enabled only when the flag is set, and this has to happen on the
    // builder before build().
    if (enablePendingPurchases) builder.enablePendingPurchases()
    return builder.build()
}

fun BillingClient.I0(listener: BillingClientStateListener) = startConnection(listener)

/**
 * Queries in-app (INAPP) purchases only, never subscriptions.
 */
fun BillingClient.H0(listener: PurchasesResponseListener) = queryPurchasesAsync(BillingClient.SkuType.INAPP, listener)

val BillingResult.a: Int get() = responseCode

val SkuDetailsResult.a: BillingResult get() = billingResult

/**
 * May be null, because the library's SKU list is nullable.
 */
val SkuDetailsResult.b: List<SkuDetails>? get() = skuDetailsList

fun LinearLayoutManager.V0() = findFirstVisibleItemPosition()

fun LinearLayoutManager.W0() = findLastVisibleItemPosition()

fun RecyclerView.Adapter<*>.i(position: Int) = notifyItemChanged(position)

fun RecyclerView.n0(position: Int) = scrollToPosition(position)
