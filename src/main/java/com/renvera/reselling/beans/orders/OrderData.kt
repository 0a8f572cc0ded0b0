/*
 * Holds one order decoded from JSON by Gson, with each property bound to a snake_case key through
 * @SerializedName. Every property is nullable, so a key missing from the payload leaves its field
 * null and callers must check before use. Amounts, weights, dates and the isOld flag stay strings,
 * and only itemCount and newOffset are Int.
 */
package com.renvera.reselling.beans.orders

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy cover all twenty properties, and because
 * each is a var, a decoded order can be changed in place. The itemList entries can also be null.
 */
data class OrderData(
        @SerializedName("cart_weight")
        var cartWeight: String?,
        @SerializedName("created")
        var created: String?,
        @SerializedName("delivery_address")
        var deliveryAddress: String?,
        @SerializedName("img_url")
        var imgUrl: String?,
        @SerializedName("is_old")
        var isOld: String?,
        @SerializedName("item_count")
        var itemCount: Int?,
        @SerializedName("item_list")
        var itemList: List<Item?>?,
        @SerializedName("item_total")
        var itemTotal: String?,
        @SerializedName("new_offset")
        var newOffset: Int?,
        @SerializedName("order_date")
        var orderDate: String?,
        @SerializedName("order_id")
        var orderId: String?,
        @SerializedName("order_status")
        var orderStatus: String?,
        @SerializedName("order_time")
        var orderTime: String?,
        @SerializedName("payable_amount")
        var payableAmount: String?,
        @SerializedName("payment_mode")
        var paymentMode: String?,
        @SerializedName("product_id")
        var productId: String?,
        @SerializedName("product_name")
        var productName: String?,
        @SerializedName("reseller_margin")
        var resellerMargin: String?,
        @SerializedName("seller_name")
        var sellerName: String?,
        @SerializedName("tracking_url")
        var trackingUrl: String?,
) {
}
