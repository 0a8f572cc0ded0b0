/*
 * Cancel callback for an order line, giving its view, position, product id and order id.
 */
package com.renvera.reselling.interfaces

import android.view.View

interface InnerOrderCancelListener {
    fun onCancelClick(v: View?, position: Int, product_id:String, orderId:String)
}
