/*
 * Single callback reporting the view and position of the selected address.
 */
package com.renvera.reselling.interfaces

import android.view.View

interface OnAddressSelectListener {
    fun onSelect(v: View?, position: Int)
}
