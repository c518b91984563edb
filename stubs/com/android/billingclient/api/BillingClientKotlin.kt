// Stand-in for the suspend query of Play Billing's Kotlin extensions (billing-ktx, not served on
// Maven Central): it hands the query to the real BillingClient and resumes with its answer.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, list -> continuation.resume(SkuDetailsResult(billingResult, list)) }
    }
