// Stand-in for the suspend form of the SKU query that Play Billing's billing-ktx library adds (not
// served): the result of querySkuDetailsAsync, handed back to the calling coroutine.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, list -> continuation.resume(SkuDetailsResult(billingResult, list)) }
    }
