/*
 * Binds cart items into rows that show image, name, size, price and quantity, and forwards each
 * row's clicks to a CartListener. Every handler passes the clicked view, a position and the item's
 * properties, so the listener decides what plus, minus, delete and name clicks do. swapData
 * replaces the whole list, while addData appends to the current list, removes duplicates and
 * announces only the new tail as inserted.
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

import com.renvera.reselling.R
import com.renvera.reselling.beans.cart.CartItem
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.CartListener
import com.squareup.picasso.Picasso

/**
 * The adapter keeps the list passed in without copying it, and addData mutates that same list.
 */
class CartAdapter(
    var context: Context,
    var data: MutableList<CartItem>,
    var cartListener: CartListener
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {


    class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBookImage = itemView.findViewById<ImageView>(R.id.book_image)
        var mT1 = itemView.findViewById<TextView>(R.id.t1)
        var mTextView = itemView.findViewById<TextView>(R.id.textView)
        var mBookId = itemView.findViewById<TextView>(R.id.book_id)
        var mLinearLayout3 = itemView.findViewById<LinearLayout>(R.id.linearLayout3)
        var mImageView2 = itemView.findViewById<ImageView>(R.id.imageView2)
        var mMinus = itemView.findViewById<ImageView>(R.id.minus)
        var mLlMinus = itemView.findViewById<LinearLayout>(R.id.llMinus)
        var mQuantity = itemView.findViewById<TextView>(R.id.quantity)
        var mPlus = itemView.findViewById<ImageView>(R.id.plus)
        var mLlPlus = itemView.findViewById<LinearLayout>(R.id.llPlus)
        var mLinearLayout4 = itemView.findViewById<LinearLayout>(R.id.linearLayout4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.cart_item_layout, parent, false)
        return CartViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val product = data[position]
        holder.apply {

            // properties must be non-null for every item; a null one throws here and stops the
            // bind. Inside this block productImage, productName and the other bare names resolve
            // on the properties object.
            product.properties!!.apply {
                // phimg shows while loading; fit() scales the image to the ImageView's laid-out
                // size, so the request waits until the view has been measured.
                Picasso.get().load(productImage).placeholder(R.drawable.phimg).fit()
                    .into(mBookImage)
                mT1.text = productName
                mQuantity.text = qty
                // Size and price are shown as labels, e.g. productSize "M" gives "Size - M" and
                // sellingPrice 499 gives "₹ 499".
                mBookId.text = "Size - ${productSize}"
                mTextView.text = "₹ ${sellingPrice}"

                mBookImage.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        // This handler reports the position captured at bind time, while the
                        // handlers below read holder.adapterPosition when clicked, which follows
                        // later moves and is RecyclerView.NO_POSITION (-1) if the item was removed
                        // before the next layout.
                        v?.let { cartListener.onImageClick(it, position, product.properties!!) }
                    }

                })

                // The price text, the name (mT1) and the mLinearLayout3 container all call
                // onNameClick with the same arguments.
                mTextView.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        v?.let {
                            cartListener.onNameClick(
                                it,
                                holder.adapterPosition,
                                product.properties!!
                            )
                        }
                    }

                })

                mT1.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        v?.let {
                            cartListener.onNameClick(
                                it,
                                holder.adapterPosition,
                                product.properties!!
                            )
                        }
                    }

                })

                // The adapter changes neither qty nor the list on plus, minus or delete clicks;
                // any update comes through swapData, addData or a notify call from outside.
                mLlPlus.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        v?.let {
                            cartListener.onPlusClick(
                                it,
                                holder.adapterPosition,
                                product.properties!!
                            )
                        }
                    }

                })

                mLlMinus.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        v?.let {
                            cartListener.onMinusClick(
                                it,
                                holder.adapterPosition,
                                product.properties!!
                            )
                        }
                    }

                })

                mImageView2.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        v?.let {
                            cartListener.onDeleteClick(
                                it,
                                holder.adapterPosition,
                                product.properties!!
                            )
                        }
                    }

                })

                mLinearLayout3.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        v?.let {
                            cartListener.onNameClick(
                                it,
                                holder.adapterPosition,
                                product.properties!!
                            )
                        }
                    }

                })
            }

        }
    }


    fun swapData(data: MutableList<CartItem>) {
        // No copy is made, so the adapter then reads the caller's list and a later addData mutates
        // it.
        this.data = data
        // A full refresh, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun addData(newData: List<CartItem>) {
        val start = data.size
        data.addAll(newData)
        // drop duplicates while keeping the same list instance
        val list = data.distinct().toList()
        data.clear()
        data.addAll(list)
        // Example: data [A, B] plus [B, C] becomes [A, B, C], so start 2 and count 1 announce only
        // C. The count assumes the earlier items held no duplicates among themselves, so every
        // removed entry came from newData; if all new items were duplicates the count is 0.
        notifyItemRangeInserted(start, data.size - start)
    }

}
