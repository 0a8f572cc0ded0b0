/*
 * Callbacks for a category details item's image tap and favourite toggle, keyed by position.
 */
package com.renvera.reselling.interfaces

interface CatDetailsInterface {
    fun onImgClick(position: Int)
    fun addToFav(position: Int, productId:String)
}
