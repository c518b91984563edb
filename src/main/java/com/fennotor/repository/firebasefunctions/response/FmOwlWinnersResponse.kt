/*
 * Holds a Gson-parsed reply that pairs the reward records listed under "items" with a single
 * Welvirel object, inheriting whatever BaseResponse supplies.
 */
package com.fennotor.repository.firebasefunctions.response

import androidx.annotation.Keep

import app.firebase.model.Welvirel
import app.firebase.model.UserRewardRecord
import app.response.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class FmOwlWinnersResponse(
    @SerializedName("items") val items: List<UserRewardRecord>,
    @SerializedName("welvirel") val welvirel: Welvirel
) : BaseResponse()
