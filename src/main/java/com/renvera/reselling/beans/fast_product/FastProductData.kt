/*
 * Describes one catalogue entry in a list parsed by Gson, with keys mapped through @SerializedName
 * and every value kept as a nullable string.
 */
package com.renvera.reselling.beans.fast_product

import com.google.gson.annotations.SerializedName

/**
 * Unlike ProductData, it does not implement Serializable.
 */
data class FastProductData(
    @SerializedName("catalogue_id")
    var catalogueId: String?,
    @SerializedName("catalogue_image")
    var catalogueImage: String?,
    @SerializedName("catalogue_name")
    var catalogueName: String?,
    @SerializedName("catalogue_tag")
    var catalogueTag: String?,
    @SerializedName("starting_price")
    var startingPrice: String?,
    @SerializedName("catalogue_catagory_id")
    var catalogueCatagoryId: String?)
