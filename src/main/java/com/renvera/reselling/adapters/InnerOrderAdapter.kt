/*
 * Shows InnerOrderData rows, all inflated from order_list_ui with a single view type. Binding
 * writes the product id, subtotal, order id and reseller margin as labelled text, and it loads the
 * row image with Picasso. It also wires the cancel control so a tap calls
 * InnerOrderCancelListener.onCancelClick with the row position, the row's id and its order_id. The
 * adapter reads the caller's list directly by position.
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
import com.renvera.reselling.beans.orders.InnerOrderData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.InnerOrderCancelListener
import com.squareup.picasso.Picasso

class InnerOrderAdapter(
    var context: Context,
    var data: MutableList<InnerOrderData>,
    var innerOrderCancelListener: InnerOrderCancelListener
) : RecyclerView.Adapter<InnerOrderAdapter.InnerOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            InnerOrderViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_list_ui, parent, false)

        return InnerOrderViewHolder(view)

    }

    override fun getItemCount(): Int {

        return data.size

    }

    /**
     * Fields are joined to their labels as they are, so a null value prints as the text "null"
     * instead of throwing.
     */
    override fun onBindViewHolder(holder: InnerOrderViewHolder, position: Int) {

        val innerOrderData = data[position]

        holder.img_name.text = "Product ID - " + innerOrderData.id

        holder.price.text = "Rs " + innerOrderData.sub_total

        holder.order_id.text = "Order Id - " + innerOrderData.order_id

        // The view named order_date shows the reseller margin: a margin of 50 reads "Your Margin -
        // Rs 50".
        holder.order_date.text = "Your Margin - Rs " + innerOrderData.reseller_margin

        // fit() scales the image to the ImageView's measured size, so the load waits until the
        // view has been laid out.
        Picasso.get().load(innerOrderData.img_url).placeholder(R.drawable.phimg).fit().into(holder.iv)

        holder.cancel_btn.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {

                // id and order_id are asserted non-null here, so a row missing either one throws
                // when tapped, not when bound. The position is the one captured at bind time.
                innerOrderCancelListener.onCancelClick(v!!, position, innerOrderData.id!!, innerOrderData.order_id!!)

            }

        })

    }

    class InnerOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var iv : ImageView = itemView.findViewById(R.id.iv)

        var img_name : TextView = itemView.findViewById(R.id.t1)

        var price : TextView = itemView.findViewById(R.id.quantity)

        var order_date : TextView = itemView.findViewById(R.id.t2)

        var order_id : TextView = itemView.findViewById(R.id.t4)

        var cancel_btn : LinearLayout = itemView.findViewById(R.id.cancel_btn)

        var lin : LinearLayout = itemView.findViewById(R.id.lin)

    }

}
