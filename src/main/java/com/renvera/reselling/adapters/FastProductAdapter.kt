/*
 * Shows catalogue cards with a thumbnail, starting price and name, and reports the tapped card's
 * catalogueId to a FastClickListener. Stable ids come from catalogueId, so each item needs a
 * non-null catalogueId or getItemId throws. New pages are appended through addData, which drops
 * items equal to ones already shown. swapData replaces the whole list and rebinds every row.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renvera.reselling.beans.fast_product.FastProductData
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ItemFastProductBinding
import com.squareup.picasso.Picasso
import com.renvera.reselling.interfaces.FastClickListener
import org.apache.commons.lang3.text.WordUtils

class FastProductAdapter(
    var context: Context,
    var data: MutableList<FastProductData>,
    var fastClickListener: FastClickListener,

) : RecyclerView.Adapter<FastProductAdapter.FastProductViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return data[position].catalogueId!!.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastProductViewHolder {
        return FastProductViewHolder(
            ItemFastProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FastProductViewHolder, position: Int) {
        val item = data[position]

        holder.itemBinding.ratingLayout.visibility = View.GONE
        // Picasso's fit() scales the image to the ImageView's measured size, so the load waits
        // until the view is laid out.
        Picasso.get().load(item.catalogueImage).fit().into(holder.itemBinding.ivThumbnail)

        holder.itemBinding.sellingPrice.text = "Starting at ₹${item.startingPrice}"
        // The name is trimmed and lowercased before capitalising, so " FAST shoes" becomes "Fast
        // Shoes".
        holder.itemBinding.productName.text = WordUtils.capitalize(item.catalogueName?.trim()?.toLowerCase())

        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val data = TrendingUserData()
                data.categoryId = item.catalogueId
                data.categoryName = item.catalogueName
                data.itemsCount = 0
                val gson = Gson()
                gson.toJson(data)
                // Only a non-null catalogueId is reported; otherwise the tap does nothing.
                item.catalogueId?.let { fastClickListener.fastClicked(it) }
            }
        })


    }

    fun swapData(data: MutableList<FastProductData>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun addData(newData: List<FastProductData>) {
        val startPos = this.data.size
        this.data.addAll(newData)
        // distinct() keeps the first copy of each equal item, in order. With 10 shown items and 5
        // new ones, 2 of which equal shown items, the list ends at 13 and rows 10 to 12 are
        // notified as inserted.
        val updatedData: MutableList<FastProductData> = this.data.distinct().toMutableList()
        this.data.clear()
        this.data.addAll(updatedData)
        notifyItemRangeInserted(startPos, this.data.size - startPos)
    }

    class FastProductViewHolder(val itemBinding: ItemFastProductBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
