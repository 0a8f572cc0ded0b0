/*
 * Gson-mapped review entry; the review text, reviewer name and rating all arrive as nullable
 * strings.
 */
package com.renvera.reselling.beans.product_details

import com.google.gson.annotations.SerializedName

data class ReviewData(
        @SerializedName("review")
        var review: String?,
        @SerializedName("full_name")
        var full_name: String?,
        @SerializedName("rating")
        var rating: String?
)
