/*
 * Shows search results as selectable product tiles, each with a thumbnail, name, selling price and
 * struck-through original price. Selection lives in each PicData's select flag. Binding reads the
 * flag to set the checkbox and the thumbnail border, and tapping the checkbox writes it back, so
 * the state survives row reuse. Thumbnail taps go to SearchClickListener with the row's current
 * adapter position, and swapData replaces the whole list.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvera.reselling.R
import com.renvera.reselling.beans.search.PicData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.custom.SquareLayout
import com.renvera.reselling.interfaces.SearchClickListener
import com.squareup.picasso.Picasso

class SearchAdapter(
    var context: Context,
    var data: MutableList<PicData>,
    var searchClickListener: SearchClickListener
) :
    RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.search_item_layout, parent, false)
        return SearchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val picData: PicData = data[position]

        // The thumbnail tag holds the bound position, and the checkbox tag holds the bound
        // PicData, which the checkbox handler reads back.
        holder.mThumbnail.setTag(position)
        holder.mTick.setTag(picData)

        holder.mTick.setChecked(picData.select)
        holder.mThumbnail.setBackgroundResource(if (picData.select) R.drawable.black_border else R.color.white)
        // Updates the PicData from the tag and the entry at the bound position, then redraws the
        // border at once instead of waiting for a rebind.
        holder.mTick.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val checkbox = view as CheckBox
                val chkPicData = checkbox.tag as PicData
                chkPicData.select = checkbox.isChecked
                data[position].select = checkbox.isChecked

                if (checkbox.isChecked) {
                    holder.mThumbnail.setBackgroundResource(R.drawable.black_border)
                } else {
                    holder.mThumbnail.setBackgroundResource(R.color.white)
                }
            }
        })
        // productData must be non-null here, since each access below uses !!.
        holder.mCatName.setText(picData.productData!!.imageName)
        Picasso.get().load(
            picData.productData!!.originalImgDest
        ).placeholder(
            R.drawable.phimg
        ).fit().into(holder.mThumbnail)

        // Prices are shown as the raw string after a rupee sign. The strike-through flag is OR'ed
        // in, so repeated binds keep it set without changing other paint flags.
        holder.mPrice.setText("\u20b9 " + picData.productData!!.sellingPrice)
        holder.mPriceOriginal.setText("\u20b9 " + picData.productData!!.actualPrice)
        holder.mPriceOriginal.setPaintFlags(holder.mPriceOriginal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        // An actual price of exactly "0.00" hides the original price; any other string, such as
        // "0", leaves it visible.
        if (picData.productData!!.actualPrice.equals("0.00"))
            holder.mPriceOriginal.setVisibility(View.GONE)
        else
            holder.mPriceOriginal.setVisibility(View.VISIBLE)
        // holder.adapterPosition is read at click time, so it reflects any moves since the row was
        // bound.
        holder.mThumbnail.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (view != null) {
                    searchClickListener.onSearchClicked(view, holder.adapterPosition)
                }
            }
        })
    }

    /**
     * Takes the caller's list as the new backing list and redraws every row.
     */
    fun swapData(data: MutableList<PicData>) {
        this.data = data
        notifyDataSetChanged()
    }

    class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mThumbnail: ImageView
        var mTick: CheckBox
        var mContainer: SquareLayout
        var mCatName: TextView
        var mPrice: TextView
        var mPriceOriginal: TextView
        var mLin: LinearLayout


        init {
            mThumbnail = itemView.findViewById(
                R.id.thumbnail
            )
            mTick = itemView.findViewById(R.id.tick)
            mContainer = itemView.findViewById(R.id.container)
            mCatName = itemView.findViewById(R.id.cat__name)
            mPrice = itemView.findViewById(R.id.price)
            mPriceOriginal = itemView.findViewById(R.id.price_original)
            mLin = itemView.findViewById(R.id.lin)
        }
    }
}
