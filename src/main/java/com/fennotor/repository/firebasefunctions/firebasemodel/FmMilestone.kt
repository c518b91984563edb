/*
 * Gson model pairing a number_of_users count with a whole-number reward read from reward_in_usd.
 */
package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FmMilestone(
    @field:SerializedName("number_of_users") val numberOfUsers: Int,
    @field:SerializedName("reward_in_usd") val rewardUsd: Int
)
