/*
 * Gson-mapped reply for an orders request, carrying a status, a message and a nullable list of
 * OrderData entries.
 */
package com.renvera.reselling.beans.orders

import com.google.gson.annotations.SerializedName

data class MyOrderResponse(
        @SerializedName("message")
        var message: String?,
        @SerializedName("order_data")
        var orderData: List<OrderData>?,
        @SerializedName("status")
        var status: String?
)
