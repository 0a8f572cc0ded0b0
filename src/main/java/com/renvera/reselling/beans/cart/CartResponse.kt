/*
 * Gson model of a cart reply, covering the item count, CartItem list, total, weight,
 * cash-on-delivery cost and flag, shipment charges, refer amount, status and message. Each field
 * is filled from its exact @SerializedName key, so "shipemnt_cost" and "Message" must keep that
 * spelling and case.
 */
package com.renvera.reselling.beans.cart

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and a key missing from the JSON leaves its field null.
 */
data class CartResponse(
        @SerializedName("cart_count")
        var cartCount: Int?,
        @SerializedName("cart_item")
        var cartItem: List<CartItem>?,
        @SerializedName("cart_total")
        var cartTotal: String?,
        @SerializedName("cart_weight")
        var cartWeight: String?,
        @SerializedName("cod_cost")
        var codCost: String?,
        @SerializedName("is_cod")
        var isCod: String?,
        @SerializedName("shipemnt_cost")
        var shipemntCost: Int?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("unit_shipment_charges")
        var unitShipmentCharges: Int?,
        @SerializedName("update_status")
        var updateStatus: String?,
        @SerializedName("refer_amount")
        var referAmount: String?,
        @SerializedName("Message")
        var message: String?
)
