/*
 * Binds a list of CatUserData into product cells. Each cell shows a thumbnail, a selling price and
 * a struck-through original price, a name, a like count, a rating and a satisfaction badge.
 * Selection is kept on the CatUserData objects in data through their select flag. The checkbox
 * click, selectAll and deselectAll write that flag, and onBindViewHolder reads it back to set the
 * checkbox and the thumbnail border. Thumbnail taps and like toggles are not handled here; they
 * are passed to CatDetailsInterface with the row position.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.like.LikeButton
import com.like.OnLikeListener
import com.renvera.reselling.R
import com.renvera.reselling.beans.cat_details.CatUserData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.custom.SquareLayout
import com.renvera.reselling.interfaces.CatDetailsInterface
import com.squareup.picasso.Picasso

import org.apache.commons.lang3.text.WordUtils

class CatDetailsAdapter(var context: Context,
                        var data: List<CatUserData>,
                        var catDetailsInterface: CatDetailsInterface
) : RecyclerView.Adapter<CatDetailsAdapter.ProductViewHolder>() {

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mNewlyAdded2: TextView?
        var mNewlyAdded3: TextView?
        var mNewLayout: LinearLayout?
        var mCatlogueName: TextView?
        var mCatlogueNo: TextView?
        var mCatlogueDesc: TextView?
        var mLinLayout1: LinearLayout?
        var mShare: CheckBox?
        var mSelectAllBtn: RelativeLayout?
        var mDownloadBtn: Button?
        var mWp: ImageView?
        var mSahreBtn: RelativeLayout?

        init {
            mNewlyAdded2 = itemView.findViewById(R.id.newly_added_2)
            mNewlyAdded3 = itemView.findViewById(R.id.newly_added_3)
            mNewLayout = itemView.findViewById(R.id.new_layout)
            mCatlogueName = itemView.findViewById(R.id.catlogue_name)
            mCatlogueNo = itemView.findViewById(R.id.catlogue_no)
            mCatlogueDesc = itemView.findViewById(R.id.catlogue_desc)
            mLinLayout1 = itemView.findViewById(R.id.lin_layout_1)
            mShare = itemView.findViewById(R.id.share)
            mSelectAllBtn = itemView.findViewById(R.id.select_all_btn)
            mDownloadBtn = itemView.findViewById(R.id.download_btn)
            mWp = itemView.findViewById(R.id.wp)
            mSahreBtn = itemView.findViewById(R.id.sahre_btn)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Every row uses the same layout and holder, so viewType is ignored; attachToRoot is false
        // because RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cat_details_item_layout, parent, false)
        return ProductViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = data[position]

        // The index passed to onImgClick is the position captured at this bind, which matches the
        // row as long as changes to data are followed by a rebind.
        holder.mThumbnail!!.tag = position
        holder.mThumbnail!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                catDetailsInterface.onImgClick(position)
            }
        })
        // The tag carries the bound item so the click handler can write select back to it; select
        // and, further down, isLiked are read with !!, so a null flag throws during bind.
        holder.mTick!!.tag = data[position]
        holder.mTick!!.isChecked = data[position].select!!
        // Checkbox and border are reset from select on every bind, otherwise a recycled holder
        // would keep the previous row's look.
        holder.mThumbnail!!.setBackgroundResource(if (data[position].select!!) R.drawable.black_border else R.color.white)
        holder.mCountAll!!.text = item.productData!!.likeCount
        holder.mTick!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                val checkBox = view as CheckBox
                (checkBox.tag as CatUserData).select = checkBox.isChecked

                // The flag is written both through the tag and through data[position]; while data
                // is unchanged both are the same object, and this flag is what later binds read.
                data[position].select = checkBox.isChecked

                // Selected items get a border around the thumbnail
                if (checkBox.isChecked) {
                    holder.mThumbnail!!.setBackgroundResource(R.drawable.black_border)
                } else {
                    holder.mThumbnail!!.setBackgroundResource(R.color.white)
                }
            }
        })

        // fit() scales the image to the ImageView's measured size, phimg shows until loading
        // finishes, and noFade skips the fade-in.
        Picasso.get().load(data[position].productData!!.originalImgDest).placeholder(R.drawable.phimg).noFade().fit().into(holder.mThumbnail)
        holder.mPrice!!.text = "₹ " + data[position].productData!!.sellingPrice
        holder.mPriceOriginal!!.text = "₹ " + data[position].productData!!.actualPrice
        // Only the exact string "0.00" hides the original price: "0.00" gives GONE, while
        // "1200.00" shows "₹ 1200.00" struck through, and "0" would still be shown.
        if (data[position].productData!!.actualPrice.equals("0.00")) {
            holder.mPriceOriginal!!.visibility = View.GONE
        } else {
            holder.mPriceOriginal!!.visibility = View.VISIBLE
        }

        holder.mFavAdd!!.isLiked = item.isLiked!!

        // WordUtils.capitalize uppercases the first letter of each whitespace-separated word, e.g.
        // "red cotton saree" becomes "Red Cotton Saree".
        holder.mCatNameText!!.text = WordUtils.capitalize(data[position].productData!!.imageName)
        // OR-ing in the strike-through flag keeps the other paint flags and changes nothing when a
        // recycled view already has it.
        holder.mPriceOriginal!!.setPaintFlags(holder.mPriceOriginal!!.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

        holder.mFsatisfy!!.tag = position

        // The badge is hidden only for the string "0"; any other value, such as "1", shows it.
        if (item.isSatisfy.equals("0")) {
            holder.mFsatisfy!!.visibility = View.GONE
        } else {
            holder.mFsatisfy!!.visibility = View.VISIBLE
        }

        holder.mRating!!.text = item.rateCount

        // Both liking and unliking go through the same favourite toggle
        holder.mFavAdd!!.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                // imgId is read with !! when the toggle happens, so a missing productData or imgId
                // throws at that moment, not during bind.
                catDetailsInterface.addToFav(position, item.productData?.imgId!!)
            }

            override fun unLiked(likeButton: LikeButton?) {
                catDetailsInterface.addToFav(position, item.productData?.imgId!!)
            }
        })


    }

    /**
     * Changes the shared items in place. The full rebind then shows the new state through the
     * isChecked and border lines in onBindViewHolder.
     */
    fun selectAll() {
        for (item in data) {
            item.select = true
        }
        notifyDataSetChanged()
    }

    /**
     * Counterpart of selectAll: clears select on every item and rebinds all rows so checkboxes and
     * borders reset.
     */
    fun deselectAll() {
        for (item in data) {
            item.select = false
        }
        notifyDataSetChanged()
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder in init and reused across every bind of that holder.
         */
        var mThumbnail: ImageView?
        var mTick: CheckBox?
        var mContainer: SquareLayout?
        var mFavAdd: LikeButton?
        var mCountAll: TextView?
        var mHeart: LinearLayout?
        var mCatNameText: TextView?
        var mPrice: TextView?
        var mPriceOriginal: TextView?
        var mLin: LinearLayout?
        var mRating: TextView?
        var mRatingLayout: LinearLayout?
        var mFsatisfy: ImageView?

        init {
            mThumbnail = itemView.findViewById(R.id.thumbnail)
            mTick = itemView.findViewById(R.id.tick)
            mContainer = itemView.findViewById(R.id.container)
            mFavAdd = itemView.findViewById(R.id.fav_add)
            mCountAll = itemView.findViewById(R.id.count_all)
            mHeart = itemView.findViewById(R.id.heart)
            mCatNameText = itemView.findViewById(R.id.cat_name_text)
            mPrice = itemView.findViewById(R.id.price)
            mPriceOriginal = itemView.findViewById(R.id.price_original)
            mLin = itemView.findViewById(R.id.lin)
            mRating = itemView.findViewById(R.id.rating)
            mRatingLayout = itemView.findViewById(R.id.rating_layout)
            mFsatisfy = itemView.findViewById(R.id.fsatisfy)
        }
    }
}
