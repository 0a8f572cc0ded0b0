/*
 * Wraps one search reply: a status string, the catalogue entries read from the userData key, and
 * the new_offset integer, each null when absent.
 */
package com.renvera.reselling.beans.new_search

import com.google.gson.annotations.SerializedName

data class FastSearchResponse(
    @SerializedName("status")
    var status: String?,
    @SerializedName("userData")
    var fastSearchData: List<FastSearchData>?,
    @SerializedName("new_offset")
    var newOffset: Int?
)
