/*
 * Single callback that receives a category string when fastClicked fires.
 */
package com.renvera.reselling.interfaces

interface FastClickListener {
    fun fastClicked(categoryData: String)
}
