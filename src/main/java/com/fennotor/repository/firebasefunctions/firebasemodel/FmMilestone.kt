package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep
import gc.b_2

/**
 * Both are whole numbers, so rewardUsd cannot hold fractional dollar amounts.
 */
@Keep
data class FmMilestone(
    @field:b_2("number_of_users") val numberOfUsers: Int,
    @field:b_2("reward_in_usd") val rewardUsd: Int
)
