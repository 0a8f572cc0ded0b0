/*
 * Compares two trending lists for DiffUtil. Rows with the same categoryId are the same item, and
 * they need a rebind only when the TrendingUserData objects are not equal.
 */
package com.renvera.reselling.diff_util

import androidx.recyclerview.widget.DiffUtil
import com.renvera.reselling.beans.trending.TrendingUserData

/**
 * Neither list may be null when the diff is computed, since each method unwraps them with !!.
 */
class TrendingDiffUtil(var oldList: List<TrendingUserData>?, var newList: List<TrendingUserData>?) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldList!![oldItemPosition].categoryId == newList!![newItemPosition].categoryId)
    }


    override fun getOldListSize(): Int {

        return oldList!!.size

    }

    override fun getNewListSize(): Int {

        return newList!!.size

    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        return oldList!![oldItemPosition] == newList!![newItemPosition]

    }

    /**
     * Keeps the default payload, so a changed row is rebound in full.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {

        return super.getChangePayload(oldItemPosition, newItemPosition)

    }
}
