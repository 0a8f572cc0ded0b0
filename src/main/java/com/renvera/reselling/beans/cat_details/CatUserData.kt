/*
 * Holds one catalogue entry's like state, product data, rating count and catalogue details as a
 * Gson-mapped record that can also go through Java serialization.
 */
package com.renvera.reselling.beans.cat_details

import com.google.gson.annotations.SerializedName
import com.renvera.reselling.enum_.Header
import java.io.Serializable

/**
 * Properties without SerializedName take their JSON key from the property name itself; header
 * defaults to PRODUCT and select defaults to false.
 */
data class CatUserData(
    @SerializedName("isLiked")
    var isLiked: Boolean? = null,
    @SerializedName("is_satisfy")
    var isSatisfy: String? = null,
    @SerializedName("product_data")
    var productData: ProductData? = null,
    @SerializedName("properties")
    var properties: String? = null,
    @SerializedName("rate_count")
    var rateCount: String? = null,

    var cat_desc: String? = null,
    var is_size_avail: String? = null,
    var catlogue_name: String? = null,
    var catlogue_desc: String? = null,
    var catlogue_id: String? = null,
    var header:Header = Header.PRODUCT,
    var cod_available: String? = null,
    var select:Boolean? = false,
):Serializable
