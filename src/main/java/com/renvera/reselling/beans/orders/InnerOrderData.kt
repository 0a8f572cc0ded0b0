/*
 * Holds one order's id, reseller margin, subtotal and image URL as strings that default to null,
 * so it can be built with no arguments.
 */
package com.renvera.reselling.beans.orders

data class InnerOrderData(
        var order_id:String? = null,
        var reseller_margin:String? = null,
        var sub_total:String? = null,
        var img_url:String? = null,
        var id:String? = null
)
