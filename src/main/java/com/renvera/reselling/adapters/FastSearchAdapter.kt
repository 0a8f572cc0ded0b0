/*
 * Shows search results as catalogue cards with a thumbnail, starting price and name, and forwards
 * taps to a FastClickListener. Its holder finds the card's views by id once, when the row is
 * created. Results are either replaced wholesale by swapData or appended by addData, which keeps
 * duplicates and notifies exactly the appended range.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.beans.new_search.FastSearchData
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.FastClickListener
import com.squareup.picasso.Picasso
import org.apache.commons.lang3.text.WordUtils

/**
 * Shares the item_fast_product layout with FastProductAdapter; clicks report catalogueId.
 */
class FastSearchAdapter(
    var context: Context,
    var data: MutableList<FastSearchData>,
    var fastClickListener: FastClickListener,
) : RecyclerView.Adapter<FastSearchAdapter.FastSearchViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * Ids come from catalogueId, as do clicks. Every item needs a non-null, unique catalogueId,
     * or getItemId throws or ids collide.
     */
    override fun getItemId(position: Int): Long {
        return data[position].catalogueId!!.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastSearchViewHolder {
        return FastSearchViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_fast_product,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FastSearchViewHolder, position: Int) {
        val item = data[position]

        holder.rating_layout.visibility = View.GONE
        // fit() makes Picasso wait for the ImageView's size and scale the image to it.
        Picasso.get().load(item.catalogueImage).fit().into(holder.iv_thumbnail)

        holder.selling_price.text = "Starting at ₹${item.startingPrice}"
        // Trimming and lowercasing first means capitalize leaves one leading capital per word, so
        // "RED kurti " reads "Red Kurti".
        holder.product_name.text = WordUtils.capitalize(item.catalogueName?.trim()?.toLowerCase())

        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val data = TrendingUserData()
                data.categoryId = item.catalogueCatagoryId
                data.categoryName = item.catalogueName
                data.itemsCount = 0
                val gson = Gson()
                gson.toJson(data)
                // Nothing is reported when catalogueId is null, so the click is ignored.
                item.catalogueId?.let { fastClickListener.fastClicked(it) }
            }
        })


    }

    fun swapData(data: MutableList<FastSearchData>) {
        // Replaces the list reference rather than copying into it, so later addData calls append
        // to the caller's list; every row is rebound.
        this.data = data
        notifyDataSetChanged()
    }


    fun addData(newData: List<FastSearchData>) {
        val startPos = this.data.size
        this.data.addAll(newData)
        // Items are appended without removing duplicates, so the inserted range is exactly
        // newData.size rows starting at the old end: with 20 shown and 10 new, rows 20 to 29.
        notifyItemRangeInserted(startPos, newData.size)
    }

    /**
     * Holds the four views bound for each row; other views in item_fast_product stay as the layout
     * sets them.
     */
    class FastSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_thumbnail: ImageView
        var rating_layout: LinearLayout
        var selling_price: TextView
        var product_name: TextView

        init {
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            rating_layout = itemView.findViewById(R.id.rating_layout)
            selling_price = itemView.findViewById(R.id.selling_price)
            product_name = itemView.findViewById(R.id.product_name)
        }
    }
}
