/*
 * Gson model pairing a status string with the userData list of trending entries.
 */
package com.renvera.reselling.beans.trending

import com.google.gson.annotations.SerializedName

data class TrendingResponse(
    @SerializedName("status")
    var status: String?,
    @SerializedName("userData")
    var userData: List<TrendingUserData>?
)
