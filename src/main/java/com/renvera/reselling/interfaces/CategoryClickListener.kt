/*
 * Single callback naming the clicked category as a string.
 */
package com.renvera.reselling.interfaces

interface CategoryClickListener {
    fun onCategoryClicked(categoryData: String)
}
