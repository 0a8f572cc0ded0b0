/*
 * Shows WalkThroughData items as image slides. RecyclerView inflates item_intro_slides for each
 * slide, and binding loads the item's imgUrl into that slide's ImageView with Glide. swapData
 * replaces the whole list and redraws every slide.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renvera.reselling.R
import com.renvera.reselling.beans.splash.WalkThroughData

class IntroSlideAdapter(var context: Context, var data: List<WalkThroughData>) :
    RecyclerView.Adapter<IntroSlideAdapter.IntroSlideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroSlideViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_intro_slides, parent, false)
        return IntroSlideViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: IntroSlideViewHolder, position: Int) {
        val data = data[position]
        // The local data shadows the list field and holds only this position's item. Glide is
        // started from the adapter's context rather than the holder's view.
        Glide.with(context).load(data.imgUrl).into(holder.ivImageView)
    }

    fun swapData(data: List<WalkThroughData>) {
        // notifyDataSetChanged rebinds all visible slides, because no per-item changes are
        // computed.
        this.data = data
        notifyDataSetChanged()
    }

    class IntroSlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImageView: ImageView = itemView.findViewById(R.id.iv_intro_image)
    }
}
