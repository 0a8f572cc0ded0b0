/*
 * Gson-mapped search hit pairing a liked flag, ProductData and a properties string.
 */
package com.renvera.reselling.beans.search

import com.google.gson.annotations.SerializedName

/**
 * select has no SerializedName and defaults to false when built in Kotlin.
 */
data class PicData(
        @SerializedName("isLiked")
        var isLiked: Boolean?,
        @SerializedName("product_data")
        var productData: ProductData?,
        @SerializedName("properties")
        var properties: String?,
        var select: Boolean = false
)
