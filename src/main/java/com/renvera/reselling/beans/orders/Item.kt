/*
 * Gson-mapped model of one order line item, holding the product id, name, price, quantity, row id,
 * size, subtotal and a nested Options object.
 */
package com.renvera.reselling.beans.orders

import com.google.gson.annotations.SerializedName

/**
 * No defaults are given, so Kotlin callers must pass all eight values; numeric fields such as
 * price and qty stay strings.
 */
data class Item(

        @SerializedName("id")
        var id: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("options")
        var options: Options?,
        @SerializedName("price")
        var price: String?,
        @SerializedName("qty")
        var qty: String?,
        @SerializedName("rowid")
        var rowid: String?,
        @SerializedName("size")
        var size: String?,
        @SerializedName("subtotal")
        var subtotal: String?
)
