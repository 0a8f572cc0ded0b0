/*
 * Holds one cart line item that Gson parses from JSON, with each SerializedName mapping a
 * snake_case key to a camelCase property; being Serializable lets the whole object go through Java
 * serialization.
 */
package com.renvera.reselling.beans.cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is a nullable String, so prices, quantity, weight and the COD flag stay text, and a
 * missing JSON key leaves null; callers must null-check and parse.
 */
data class Properties(
    @SerializedName("actual_price")
    var actualPrice: String?,
    @SerializedName("cart_add_time")
    var cartAddTime: String?,
    @SerializedName("cart_item_id")
    var cartItemId: String?,
    @SerializedName("catalog_id")
    var catalogId: String?,
    @SerializedName("is_cod_available")
    var isCodAvailable: String?,
    @SerializedName("product_id")
    var productId: String?,
    @SerializedName("product_image")
    var productImage: String?,
    @SerializedName("product_name")
    var productName: String?,
    @SerializedName("product_size")
    var productSize: String?,
    @SerializedName("product_weight")
    var productWeight: String?,
    @SerializedName("qty")
    var qty: String?,
    @SerializedName("res_id")
    var resId: String?,
    @SerializedName("selling_price")
    var sellingPrice: String?,
    @SerializedName("sub_total")
    var subTotal: String?
) : Serializable
