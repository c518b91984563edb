/*
 * Wraps a referral code with its raw status string, and four boolean getters compare that string
 * against fixed literals.
 */
package com.fennotor.repository.firebasefunctions.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FmReferralObject(
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: String
) {
    /**
     * Matching is exact and case-sensitive, and because the literals differ, at most one flag is
     * true; an unrecognised status leaves all four false.
     */
    val isPendingApproval: Boolean
        get() = status == "pending-approval"

    val isApproved: Boolean
        get() = status == "approved"

    val isRejected: Boolean
        get() = status == "rejected"

    val isPendingWalletConnection: Boolean
        get() = status == "pending-wallet-connection"
}
