/*
 * Gson reply pairing a status string with the ReviewData list read from all_review.
 */
package com.renvera.reselling.beans.product_details

import com.google.gson.annotations.SerializedName

data class ReviewResponse(
        @SerializedName("status")
        var status: String?,
        @SerializedName("all_review")
        var allReview: List<ReviewData>?
)
