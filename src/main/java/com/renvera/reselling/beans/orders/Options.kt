/*
 * Gson-mapped nested options of an Item, holding the product image and the unit price, both as
 * strings.
 */
package com.renvera.reselling.beans.orders

import com.google.gson.annotations.SerializedName

data class Options(

        @SerializedName("product_image")
        var productImage: String?,
        @SerializedName("product_unit_price")
        var productUnitPrice: String?
)
