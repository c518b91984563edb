package app.billing

import com.android.billingclient.api.Purchase

// Play Billing's Purchase members under the shrunk names the purchase code calls them by.
fun Purchase.a(): String? = orderId

fun Purchase.c(): String = purchaseToken
