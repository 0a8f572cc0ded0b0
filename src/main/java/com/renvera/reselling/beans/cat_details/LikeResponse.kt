/*
 * Gson-mapped reply to a like action, carrying the overall and per-user like counters with a
 * status and message.
 */
package com.renvera.reselling.beans.cat_details

import com.google.gson.annotations.SerializedName

data class LikeResponse(
    @SerializedName("all_like_counter")
    var allLikeCounter: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("user_like_counter")
    var userLikeCounter: Int?
)
