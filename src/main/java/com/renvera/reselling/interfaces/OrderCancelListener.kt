/*
 * Cancel callback for an order row, passing the view, position, OrderAdapter holder, product id
 * and order id.
 */
package com.renvera.reselling.interfaces

import android.view.View

import com.renvera.reselling.adapters.OrderAdapter

interface OrderCancelListener {
    fun onCancelClick(
        v: View?,
        position: Int,
        holder: OrderAdapter.OrderViewHolder,
        productId: String,
        orderId: String
    )
}
