/*
 * Single callback giving the view and position of a clicked search item.
 */
package com.renvera.reselling.interfaces

import android.view.View

interface SearchClickListener {
    fun onSearchClicked(v: View?, position: Int)
}
