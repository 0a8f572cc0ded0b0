/*
 * Callbacks for taps on a cart row's plus, minus, delete, name and image controls, each passing
 * the view, row position and product.
 */
package com.renvera.reselling.interfaces

import android.view.View

import com.renvera.reselling.beans.cart.Properties

interface CartListener {
    fun onPlusClick(v: View?, position: Int, product:Properties)
    fun onMinusClick(v: View?, position: Int, product:Properties)
    fun onDeleteClick(v: View?, position: Int, product:Properties)
    fun onNameClick(v: View?, position: Int, product:Properties)
    fun onImageClick(v: View?, position: Int, product:Properties)
}
