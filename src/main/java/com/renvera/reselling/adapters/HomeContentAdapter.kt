/*
 * Feeds a RecyclerView with one list of UserData rows that mixes catalogue cards and section
 * headers. getItemViewType returns view type 0 for rows whose header is Header.PRODUCT and 1 for
 * all others. onCreateViewHolder inflates the layout and holder for that type, and
 * onBindViewHolder fills whichever holder it receives. Taps on a whole row, or on a card's share,
 * download or WhatsApp control, go to the HomeAdapterListener with the row's position. The data
 * list is shared with the caller and grows through addData, which appends a page and removes
 * duplicates in place.
 */
package com.renvera.reselling.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvera.reselling.R
import com.renvera.reselling.beans.home.UserData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.enum_.Header
import com.renvera.reselling.interfaces.HomeAdapterListener
import com.renvera.reselling.utils.Utility

import java.util.Random

import org.apache.commons.lang3.text.WordUtils

class HomeContentAdapter(
    var context: Context,
    var data: MutableList<UserData>,
    var homeAdapterListener: HomeAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder

        // The viewType comes from getItemViewType: 0 builds a catalogue card, and any other value
        // builds a header row.
        when (viewType) {

            0 -> {

                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.home_item_layout,
                    parent, false
                )

                viewHolder = HomeContentViewHolder(view)

            }

            else -> {

                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.header_layout,
                    parent, false
                )

                viewHolder = HeaderContentViewHolder(view)
            }

        }

        return viewHolder
    }

    override fun getItemCount(): Int {

        return data.size

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This local shadows the adapter's data field for the rest of the method, so data below
        // means the single row at this position.
        val data = data[position]

        // Card rows and header rows both get this whole-row listener. The position is captured at
        // bind time, so the listener reports the index the row had when it was bound.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {

                homeAdapterListener.onClick(v!!, position)

            }

        })

        when (holder) {

            is HomeContentViewHolder -> {

                // catalogName must be non-null or this throws. It goes through
                // Utility.decodeMessage, then WordUtils.capitalize upper-cases the first letter of
                // each whitespace-separated word.
                holder.mCatName.setText(WordUtils.capitalize(Utility.decodeMessage(data.catalogName!!)))

                // A new rating is drawn on every bind: 4 plus a float in [0, 1) gives a value from
                // 4.0 up to but not including 5.0, for example 4.3721.
                holder.mRatingtxt.setText((4 + Random().nextFloat()).toString())

                // An itemsCount of exactly 43 hides the count label, and any other value shows it,
                // so 12 reads "12 Designs". Both branches set visibility because holders are
                // recycled, and a GONE state left by an earlier row would otherwise stay.
                when (data.itemsCount) {

                    43 -> {

                        holder.mCatNo.setVisibility(View.GONE)

                    }

                    else -> {

                        holder.mCatNo.setVisibility(View.VISIBLE)
                        holder.mCatNo.setText("${data.itemsCount} Designs")

                    }

                }

                holder.mInitialPrice.setText("₹ " + data.initialCost)

                // All three images cache the transformed image on disk rather than the original
                // data, and they show phimg until loading finishes.
                Glide.with(context).load(data.catalogueImage).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.phimg).into(holder.mImageOne)

                // frontImage must be non-null and have at least one entry, or this line throws.
                Glide.with(context).load(data.frontImage!![0].thumbImgDest).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.phimg).into(holder.mImagePreviewB)

                // With a single front image, both preview slots show that same thumbnail. With two
                // or more, the second slot shows index 1 and later images are not displayed.
                if (data.frontImage!!.size > 1) {

                    Glide.with(context).load(data.frontImage!![1].thumbImgDest).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.phimg).into(holder.mImagePreviewC)

                } else {

                    Glide.with(context).load(data.frontImage!![0].thumbImgDest).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.phimg).into(holder.mImagePreviewC)

                }

                // These three listeners are set again on every bind, replacing the ones a recycled
                // holder still carried for an earlier position.
                holder.mSharebtn.setOnClickListener(object : OnSingleClickListener() {

                    override fun onSingleClick(v: View?) {

                        homeAdapterListener.onShareClick(v!!, position)

                    }

                })

                holder.mDownloadbtn.setOnClickListener(object : OnSingleClickListener() {

                    override fun onSingleClick(v: View?) {

                        homeAdapterListener.onDownloadClick(v!!, position)

                    }

                })

                holder.mWhatsappshare.setOnClickListener(object : OnSingleClickListener() {

                    override fun onSingleClick(v: View?) {

                        homeAdapterListener.onWhatsAppCLick(v!!, position)
                    }

                })


            }

            is HeaderContentViewHolder -> {

                // Header rows show categoryName rather than catalogName. They always show the
                // count, even when itemsCount is 43.
                holder.mCatlogueName.setText(data.categoryName)

                holder.mCatlogueNo.setText("${data.itemsCount} Designs")

            }

        }

    }

    /**
     * Only Header.PRODUCT rows become cards, and every other value falls to type 1, which must
     * stay in step with the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {

        return when (data[position].header) {

            Header.PRODUCT -> 0

            else -> 1

        }

    }

    /**
     * Appends a page, then rebuilds the list without duplicates, by UserData equality and keeping
     * first occurrences. It clears and refills the same list object, so a caller holding that list
     * sees the change. Only the net growth is announced: with 10 rows and 5 new ones, 2 of them
     * equal to existing rows, the list ends at 13 and the insert reported starts at 10 with count
     * 3.
     */
    fun addData(newData: List<UserData>) {

        val startPos = this.data.size
        this.data.addAll(newData)
        // Drop duplicates while keeping the same list instance
        val list = this.data.distinct().toMutableList()
        this.data.clear()
        this.data.addAll(list)
        notifyItemRangeInserted(startPos, this.data.size - startPos)
    }

    /**
     * Looks up the home_item_layout views once, when the holder is created, so binding does not
     * search the view tree again.
     */
    class HomeContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mImageOne = itemView.findViewById<ImageView>(R.id.image_one)

        var mImagePreviewB = itemView.findViewById<ImageView>(R.id.image_preview_b)

        var mImagePreviewC = itemView.findViewById<ImageView>(R.id.image_preview_c)

        var mLinLayout = itemView.findViewById<LinearLayout>(R.id.lin_layout)

        var mCatName = itemView.findViewById<TextView>(R.id.cat_name)

        var mRatingtxt = itemView.findViewById<TextView>(R.id.ratingtxt)

        var mStartingprice = itemView.findViewById<TextView>(R.id.startingprice)

        var mInitialPrice = itemView.findViewById<TextView>(R.id.initialPrice)

        var mCatNo = itemView.findViewById<TextView>(R.id.cat_no)

        var mDownloadbtn = itemView.findViewById<LinearLayout>(R.id.downloadbtn)

        var mSharebtn = itemView.findViewById<LinearLayout>(R.id.sharebtn)

        var mWhatsappshare = itemView.findViewById<LinearLayout>(R.id.whatsappshare)

    }

    /**
     * Looks up the header_layout views once per inflated header row.
     */
    class HeaderContentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var mNewlyAdded2 = itemView.findViewById<TextView>(R.id.newly_added_2)

        var mNewlyAdded3 = itemView.findViewById<TextView>(R.id.newly_added_3)

        var mNewLayout = itemView.findViewById<LinearLayout>(R.id.new_layout)

        var mCatlogueName = itemView.findViewById<TextView>(R.id.catlogue_name)

        var mCatlogueNo = itemView.findViewById<TextView>(R.id.catlogue_no)

        var mCatlogueDesc = itemView.findViewById<TextView>(R.id.catlogue_desc)

        var mLinLayout1 = itemView.findViewById<LinearLayout>(R.id.lin_layout_1)

    }

}
