/*
 * Wraps a parsed reply holding notice and status strings, the FastProductData list read from the
 * userData key, and an integer new_offset.
 */
package com.renvera.reselling.beans.fast_product

import com.google.gson.annotations.SerializedName

/**
 * A non-integer new_offset makes Gson throw during parsing, and a missing one leaves null.
 */
data class FastProductResponse(
    @SerializedName("notice")
    var notice: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("userData")
    var fastProductData: List<FastProductData>?,
    @SerializedName("new_offset")
    var newOffset: Int?)
