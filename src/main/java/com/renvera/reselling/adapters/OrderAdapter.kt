/*
 * Shows a list of orders, each row holding its own nested list of items drawn by
 * InnerOrderAdapter. onBindViewHolder fills the order's text fields and makes the status text open
 * TrackOrderActivity with the order's tracking URL. It also turns the order into InnerOrderData
 * rows for the nested list. Cancel clicks from a nested row are passed up to the
 * OrderCancelListener along with the outer row's holder, so the listener gets both the order row
 * and the item. addData appends a page of orders and drops repeats before notifying the list.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvera.reselling.R
import com.renvera.reselling.activities.TrackOrderActivity
import com.renvera.reselling.beans.orders.InnerOrderData
import com.renvera.reselling.beans.orders.OrderData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.InnerOrderCancelListener
import com.renvera.reselling.interfaces.OrderCancelListener

/**
 * data is the live backing list: addData changes it in place, and getItemCount and binding read it
 * directly.
 */
class OrderAdapter(var mContext: Context, var data: MutableList<OrderData>, var orderCancelListener: OrderCancelListener) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var order_id_text: TextView
        var order_id: TextView
        var recyclerView: RecyclerView
        var tracking_id: TextView
        var address_delivery: TextView
        var livetracking: TextView
        var view: View
        var view1: View
        var view2: View
        var devider: View


        init {

            order_id_text = itemView.findViewById(R.id.order_id_text)
            order_id = itemView.findViewById(R.id.order_id)
            devider = itemView.findViewById(R.id.devider)
            recyclerView = itemView.findViewById(R.id.recycler_item_list)
            view = itemView.findViewById(R.id.view)
            tracking_id = itemView.findViewById(R.id.tracking_id)
            view1 = itemView.findViewById(R.id.view1)
            address_delivery = itemView.findViewById(R.id.address_delivery)
            view2 = itemView.findViewById(R.id.view2)
            livetracking = itemView.findViewById(R.id.livetracking)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_list_item, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {

        val orderData = data[position]

        // The view names do not match what they show: tracking_id shows the status,
        // address_delivery the seller name and livetracking the delivery address.
        holder.order_id.setText(orderData.orderId)
        holder.tracking_id.setText(orderData.orderStatus)
        holder.address_delivery.setText(orderData.sellerName)
        holder.livetracking.setText(orderData.deliveryAddress)
        // Tapping the status opens TrackOrderActivity with the order's tracking URL and a fixed
        // title, under the extras keys urlString and urlTitle.
        holder.tracking_id.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val bundle = Bundle()
                bundle.putString("urlString", orderData.trackingUrl)
                bundle.putString("urlTitle", "Track Order")
                val intent = Intent(mContext, TrackOrderActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        })

        val list = ArrayList<InnerOrderData>()
        // Orders not flagged as old carry an item list; old ones describe a single product
        if (orderData.isOld == "0") {
            // itemList must be non-null for orders with isOld "0". Null entries inside it are
            // skipped, and each remaining item yields one row carrying the order's id and reseller
            // margin.
            for (item in orderData.itemList!!.filterNotNull()) {
                val innerOrderData = InnerOrderData()
                innerOrderData.order_id = orderData.orderId
                innerOrderData.sub_total = item.subtotal
                innerOrderData.reseller_margin = orderData.resellerMargin
                innerOrderData.id = item.id
                innerOrderData.img_url = item.options?.productImage

                list.add(innerOrderData)
            }
        } else {
            // Any other isOld value produces exactly one row, built from the order's own product
            // fields.
            val innerOrderData = InnerOrderData()
            innerOrderData.order_id = orderData.orderId
            innerOrderData.sub_total = orderData.itemTotal
            innerOrderData.reseller_margin = orderData.resellerMargin
            innerOrderData.id = orderData.productId
            innerOrderData.img_url = orderData.imgUrl

            list.add(innerOrderData)
        }
        // A new inner adapter is built on every bind, so the nested rows follow the current order;
        // its cancel callback adds the outer holder before forwarding.
        val innerOrderAdapter = InnerOrderAdapter(mContext, list, object : InnerOrderCancelListener {
            override fun onCancelClick(view: View?, position: Int, product_id: String, orderId: String) {
                orderCancelListener.onCancelClick(view, position, holder, product_id, orderId)
            }
        })

        // Each bind also gives the nested RecyclerView a fresh vertical layout manager and item
        // animator.
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        holder.recyclerView.setLayoutManager(layoutManager)
        holder.recyclerView.setItemAnimator(DefaultItemAnimator())
        holder.recyclerView.setAdapter(innerOrderAdapter)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Appends, then removes repeats by OrderData equality, keeping the first copy, so rows already
     * shown stay in place. Example: 3 orders are held and 2 are added, one equal to a held order;
     * the list grows to 5, shrinks to 4, and an insert of 1 row at position 3 is reported.
     */
    fun addData(newData: List<OrderData>) {

        val start = data.size
        data.addAll(newData)
        val uniqueOrderData = data.distinct().toMutableList()
        data.clear()
        data.addAll(uniqueOrderData)
        notifyItemRangeInserted(start, data.size - start)
    }
}
