/*
 * Lists trending categories as rows with a capitalized name and a round image loaded by Picasso,
 * and passes a tapped category to CategoryClickListener as a Gson JSON string. The data list is
 * changed in place in two ways: addData appends, drops duplicates and reports an insertion at the
 * old end, while updateList replaces the whole contents and lets DiffUtil work out the row
 * changes.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.custom.SquareLayout
import com.renvera.reselling.diff_util.TrendingDiffUtil
import com.renvera.reselling.interfaces.CategoryClickListener
import com.renvera.reselling.utils.Utility
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import org.apache.commons.lang3.text.WordUtils

class TrendingContentAdapter(var context: Context, var data: MutableList<TrendingUserData>, var categoryClickListener: CategoryClickListener)
    : RecyclerView.Adapter<TrendingContentAdapter.TrendingContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingContentViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.trending_item_layout, parent, false)
        return TrendingContentViewHolder(v)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: TrendingContentViewHolder, position: Int) {
        val item = data.get(position)
        // The ?. keeps a null decode result null, and WordUtils.capitalize returns null for null,
        // which leaves the label empty; otherwise "MEN SHOES" is lowercased to "men shoes" and
        // then capitalized to "Men Shoes".
        val categoryName = Utility.decodeMessage(item.categoryName)?.toLowerCase()
        holder.mCatText.text = WordUtils.capitalize(categoryName)
        Picasso.get().load(item.categoryImage).fit().placeholder(R.drawable.phimg).into(holder.mThumbnail)
        holder.itemView.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The whole item is serialized, so the listener gets every field of the tapped
                // category instead of its position.
                val catStr = Gson().toJson(item)
                categoryClickListener.onCategoryClicked(catStr)
            }
        })
    }

    fun addData(newData : MutableList<TrendingUserData>) {
        val startPos = data.size
        data.addAll(newData)
        // distinct() keeps the first copy of each equal item; for example, 5 items plus 3 new
        // ones, one of them equal to an existing item, leave 7 and report 2 inserted at position
        // 5.
        val distinctList = data.distinct().toMutableList()
        data.clear()
        data.addAll(distinctList)
        notifyItemRangeInserted(startPos, data.size - startPos)
    }

    fun updateList(newList : MutableList<TrendingUserData>) {
        // The diff is computed before clearing because TrendingDiffUtil is given the same list
        // object that the next lines empty and refill.
        val diffResult = DiffUtil.calculateDiff(TrendingDiffUtil(data, newList))
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    class TrendingContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mThumbnail = itemView.findViewById<CircleImageView>(R.id.thumbnail)
        var mCatText = itemView.findViewById<TextView>(R.id.cat_text)
        var mContainer = itemView.findViewById<SquareLayout>(R.id.container)
    }
}
