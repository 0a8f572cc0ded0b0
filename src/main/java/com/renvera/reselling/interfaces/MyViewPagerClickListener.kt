/*
 * Callbacks from a MyViewPagerAdapter page: favourite and review requests carry that page's
 * holder, alongside rating dialog, toolbar title, image click and pin code checks.
 */
package com.renvera.reselling.interfaces

import com.renvera.reselling.adapters.MyViewPagerAdapter

interface MyViewPagerClickListener {
    fun addToFav(position: Int, productId:String, holder: MyViewPagerAdapter.ViewPagerViewHolder)
    fun showRatingDialog()
    fun getReview(position: Int, holder: MyViewPagerAdapter.ViewPagerViewHolder)
    fun setTitleToolbar(status: String?)
    fun imageClicked(position: Int)
    fun validatePin(position: Int, pinCode: String)
}
