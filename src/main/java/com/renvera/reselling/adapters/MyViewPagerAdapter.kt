/*
 * Binds one product-detail page per entry in images, filling it from the CatUserData at the same
 * position and reading that page's delivery status from delivery at the same index. A pin typed on
 * any page goes through a TextWatcher into the adapter-wide pin_code_entered, and btn_check passes
 * it to MyViewPagerClickListener.validatePin for that page. Image taps, rating, like or unlike,
 * and review loading are also handed to the listener with the position and, where needed, the
 * holder. The sizes_avail list is shown the same way on every page, not per position.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView
import com.like.LikeButton
import com.like.OnLikeListener
import com.renvera.reselling.R
import com.renvera.reselling.beans.cat_details.CatUserData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.MyViewPagerClickListener
import com.renvera.reselling.utils.Utility
import com.squareup.picasso.Picasso

import org.apache.commons.lang3.StringUtils

/**
 * delivery is read by position, so it must hold at least as many entries as images; images and
 * sizes_avail must be non-null before any page is counted or bound.
 */
class MyViewPagerAdapter(public var delivery: List<String>, public var images: List<CatUserData>?, public var sizes_avail: List<String>?, public var selectedPosition: Int, public var context: Context,
                         public var myViewPagerClickListener: MyViewPagerClickListener) : RecyclerView.Adapter<MyViewPagerAdapter.ViewPagerViewHolder>() {

    /**
     * Starts empty so that pressing check before typing anything shows the toast instead of
     * calling validatePin.
     */
    var pin_code_entered: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        return ViewPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_details_layout, parent, false))
    }

    override fun getItemCount(): Int {
        // The page count comes only from images; delivery and sizes_avail do not limit it.
        return images!!.size
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.pin_text.tag = position
        // Delivery status codes are offset by the item position
        if (delivery[position] == "0") {
            holder.pin_text.text = "Usually Deliver in 7-10 days.."
        } else if (delivery[position] == (12 + position).toString()) {
            holder.pin_text.text = "This product is available at your pin code"
            holder.pin_text.setTextColor(context.resources.getColor(R.color.deliv))
        } else if (delivery[position] == (11 + position).toString()) {
            holder.pin_text.text = "Incorrect Pin !!"
            holder.pin_text.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
        // Each keystroke overwrites the shared pin_code_entered with this field's full text, which
        // is what btn_check later sends.
        holder.pin_check.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                pin_code_entered = editable.toString()
            }
        })
        holder.btn_check.setOnClickListener {
            // pin_code_entered is one field for the whole adapter, so the last text typed on any
            // page is what gets checked, for this page's position.
            if (pin_code_entered == "")
                Utility.showToast("Enter your pin code please..")
            else
                myViewPagerClickListener.validatePin(position, pin_code_entered!!)
        }

        // Every productData access uses !!, so a CatUserData without productData throws while its
        // page is bound.
        holder.cat_name_text.text = images!![position].productData!!.imageName
        holder.image_preview.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                myViewPagerClickListener.imageClicked(position)
            }
        })

        holder.desc_text.text = images!![position].productData!!.catalogueDescription
        // A first entry of "false" means no sizes; otherwise all entries are joined, so ["S", "M",
        // "L"] shows "S, M, L".
        if (sizes_avail!![0] == "false")
            holder.size_available.text = "No Size Available"
        else
            holder.size_available.text = StringUtils.join(sizes_avail!!, ", ")
        // Only "0" shows the cross; any other value shows the tick.
        if (images!![position].cod_available.equals("0"))
            holder.cod_available_text.text = "Cash On Delivery ✗"
        else
            holder.cod_available_text.text = "Cash On Delivery ✓"

        // fit() scales the thumbnail to image_preview's measured size, and phimg shows until the
        // load completes.
        Picasso.get()
                .load(images!![position].productData!!.thumbImgDest)
                .placeholder(R.drawable.phimg)
                .fit()
                .noFade()
                .into(holder.image_preview)


        holder.fav_add.isLiked = images!![position].isLiked!!
        holder.count_all.text = images!![position].productData!!.likeCount
        holder.product_id_text.text = "Product ID - ${images!![position].productData!!.imgId}"
        holder.price_original.text = "₹${images!![position].productData!!.actualPrice}"
        // OR-ing the flag keeps any paint flags already set while adding the strike-through, so
        // "₹499.00" appears struck out above the selling price.
        holder.price_original.paintFlags = holder.price_original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // An actual price of exactly "0.00" hides the struck-out price; a value such as "0" or
        // "0.0" would still be shown.
        if (images!![position].productData!!.actualPrice.equals("0.00"))
            holder.price_original.visibility = View.GONE
        else
            holder.price_original.visibility = View.VISIBLE
        holder.btn_rate.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                myViewPagerClickListener.showRatingDialog()
            }
        })

        holder.price.text = "₹${images!![position].productData!!.sellingPrice}"

        // Liking and unliking both call the same addToFav; the holder is passed so the listener
        // can update this page's count_all and fav_add.
        holder.fav_add.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                myViewPagerClickListener.addToFav(position, images!![position].productData!!.imgId!!, holder)
            }

            override fun unLiked(likeButton: LikeButton) {
                myViewPagerClickListener.addToFav(position, images!![position].productData!!.imgId!!, holder)
            }
        })
        // image_preview's tag and id both carry the page position.
        holder.image_preview.tag = position
        holder.image_preview.id = position
        // The review section starts hidden on each bind, and getReview gets the holder so the
        // listener can fill review_r_view and decide whether to show review_lin.
        holder.review_lin.visibility = View.GONE
        myViewPagerClickListener.getReview(position, holder)

    }


    /**
     * Looks up every child view of product_details_layout once per inflated page, so
     * onBindViewHolder only sets values on the stored references.
     */
    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image_preview: PhotoView
        var cat_name_text: TextView
        var price: TextView
        var price_original: TextView
        var money_: LinearLayout
        var fav_add: LikeButton
        var count_all: TextView
        var pin_check: EditText
        var btn_check: TextView
        var pin_text: TextView
        var product_id_text: TextView
        var size_available: TextView
        var op_available_text: TextView
        var cod_available_text: TextView
        var desc_text: TextView
        var btn_rate: Button
        var review_r_view: RecyclerView
        var review_lin: LinearLayout
        var lin: LinearLayout

        var review_layout: RelativeLayout


        init {
            image_preview = itemView.findViewById(R.id.image_preview)
            desc_text = itemView.findViewById(R.id.desc_text)
            cat_name_text = itemView.findViewById(R.id.cat_name_text)
            price = itemView.findViewById(R.id.price)
            count_all = itemView.findViewById(R.id.count_all)
            price_original = itemView.findViewById(R.id.price_original)
            money_ = itemView.findViewById(R.id.money_)
            fav_add = itemView.findViewById(R.id.fav_add)
            pin_check = itemView.findViewById(R.id.pin_check)
            btn_check = itemView.findViewById(R.id.btn_check)
            pin_text = itemView.findViewById(R.id.pin_text)
            product_id_text = itemView.findViewById(R.id.product_id_text)
            size_available = itemView.findViewById(R.id.size_available)
            cod_available_text = itemView.findViewById(R.id.cod_available_text)
            op_available_text = itemView.findViewById(R.id.op_available_text)
            btn_rate = itemView.findViewById(R.id.btn_rate)
            review_layout = itemView.findViewById(R.id.review_layout)
            review_r_view = itemView.findViewById(R.id.review_r_view)
            review_lin = itemView.findViewById(R.id.review_lin)
            lin = itemView.findViewById(R.id.lin)
        }


    }

}
