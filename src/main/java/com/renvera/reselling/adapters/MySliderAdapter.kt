/*
 * Binds Slider items to image views in a RecyclerView and forwards taps to a SliderClickListener.
 * onCreateViewHolder inflates slider_image_ui, and the holder looks up its ImageView once. Each
 * onBindViewHolder call loads the item's imgDest with Picasso and sets a new click listener that
 * carries that position. The list and listener fields are mutable, but changing them does not
 * notify the adapter.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.renvera.reselling.R
import com.renvera.reselling.beans.slider.Slider
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.SliderClickListener
import com.squareup.picasso.Picasso

class MySliderAdapter(
    var context: Context,
    var data: List<Slider>,
    var onSliderClickListener: SliderClickListener
) :
    RecyclerView.Adapter<MySliderAdapter.MySliderViewHolder>() {

    class MySliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mImage = itemView.findViewById<ImageView>(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySliderViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.slider_image_ui, parent, false)
        return MySliderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MySliderViewHolder, position: Int) {
        val slider = data[position]
        // phimg shows while the image loads. fit() scales the image to the ImageView's measured
        // size.
        Picasso.get().load(slider.imgDest).placeholder(R.drawable.phimg).fit().into(holder.mImage)
        holder.mImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The position is the one captured when this holder was bound, and it goes with
                // the tapped view.
                onSliderClickListener.onSliderClicked(v!!, position)
            }
        })
    }
}
