/*
 * Shows the signed-in customer's orders in a paged list and lets them ask to cancel an item with a
 * written reason. onCreate sets up the list, the reason bottom sheet and a scroll listener, then
 * loads the first page. getUserOrders posts the customer ID and the current offset, and each reply
 * both fills the adapter and moves offset forward for the next page. The isScrolling and isLoading
 * flags are shared between the scroll listener and the reply handlers so that a drag to the bottom
 * asks for at most one further page at a time. A cancel tap stores the product and order IDs in
 * fields and opens the sheet, whose button sends them through cancelProduct.
 */
package com.renvera.reselling.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.adapters.OrderAdapter
import com.renvera.reselling.beans.orders.MyOrderResponse
import com.renvera.reselling.beans.orders.OrderData
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.interfaces.OrderCancelListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class MyOrders : BaseActivity(), OrderCancelListener {
    private var orderAdapter: OrderAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Hold the IDs from the most recent cancel tap until the sheet's button sends them; a later
     * tap overwrites them.
     */
    private var Product_id = ""
    private var Order_id = ""
    /**
     * Sent with every order request. It starts at 0 and is replaced by the newOffset of the last
     * order in each non-empty page, so the server's data decides where the next page begins.
     */
    private var offset = 0
    private var cancel_pos = 0
    private var cancel_main_pos = 0
    var currentItems = 0
    var totalItems = 0
    var scrolledOutItems = 0
    var isScrolling = false
    /**
     * Set only when the scroll listener starts a page request and cleared in both reply callbacks;
     * the first load in onCreate does not set it.
     */
    private var isLoading = false
    private var reason_dialog: BottomSheetDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_orders)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        // The sheet is inflated once and reused for every cancel tap, so its reason field is the
        // same view each time it opens.
        reason_dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val sheetView =
            LayoutInflater.from(this).inflate(R.layout.reason_dialog, null)
        reason_dialog!!.setContentView(sheetView)
        reason_dialog!!.findViewById<TextView>(R.id.cancel_btn)!!.setOnClickListener {
            val input_cancel = reason_dialog!!.findViewById<TextInputEditText>(
                R.id.input_cancel_reason
            )
            val reason = input_cancel!!.text.toString()
            // A reason made only of spaces counts as empty, so the sheet stays open with a toast
            // and no request is sent.
            if (reason.trim() == "") {
                Utility.showToast("Please give the reason")
            } else {
                reason_dialog!!.dismiss()
                // cancelProduct reads the reason again from the sheet's field and uses the IDs
                // stored by onCancelClick.
                cancelProduct(Product_id, Order_id)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // isScrolling is set only when the user starts dragging, so onScrolled calls
                // caused by layout alone, such as when a page is first shown, cannot start a load
                // until a drag has happened.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = linearLayoutManager!!.childCount
                totalItems = linearLayoutManager!!.itemCount
                scrolledOutItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                // True when the last item is on screen. With 5 visible children, the first at
                // position 15 and 20 items, 5 + 15 == 20 loads the next page. Clearing isScrolling
                // means another drag is needed before the next request, and none is sent while one
                // is still loading.
                if (isScrolling && !isLoading && currentItems + scrolledOutItems == totalItems) {
                    isScrolling = false
                    isLoading = true
                    getUserOrders(true)
                }
            }
        })
        // Starts with an empty list so the reply handlers can read orderAdapter.data before the
        // first page arrives.
        orderAdapter = OrderAdapter(this, ArrayList<OrderData>(), this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter
        // First page: offset is still 0 and isLoadMore is false, so the progress dialog is shown
        // and the reply installs a new adapter.
        getUserOrders(false)
    }

    /**
     * Posts the stored order and product IDs, the customer ID and the trimmed reason, and reports
     * the outcome only through a toast.
     */
    private fun cancelProduct(product_id: String, order_id: String) {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_ORDER_ID, order_id)
        jsonObject.put(Constants.PRODUCT_ID, product_id)
        jsonObject.put(Constants.KEY_RES, customerSession!!.customerID)
        val input_cancel = reason_dialog!!.findViewById<TextInputEditText>(
            R.id.input_cancel_reason
        )
        val reason = input_cancel!!.text.toString()
        jsonObject.put(Constants.KEy_REASON, reason.trim())
        onNetworkPostMethod(Constants.CANCEL_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    val status = response.getString("status")
                    // Any status other than "200" is reported as already cancelled.
                    if (status == "200") {
                        Utility.showToast("Cancellation request accepted")
                    } else {
                        Utility.showToast("Already Cancelled")
                    }
                } catch (e: JSONException) {
                    Utility.showToast("Connection Error")
                    e.printStackTrace()
                }
                hideProgressDialog()
            }

            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * isLoadMore decides both whether the blocking progress dialog is shown and whether results
     * are appended to the adapter or replace it; loads started by scrolling run without the
     * dialog.
     */
    private fun getUserOrders(isLoadMore: Boolean) {
        if (!isLoadMore) {
            showProgressDialog(this)
        }
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES, customerSession!!.customerID)
        jsonObject.put(Constants.KEY_OFFSET, offset)
        onNetworkPostMethod(Constants.ORDER_URL_MY_ORDERS, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // Cleared before parsing, so a reply that fails to parse still lets the next drag
                // request a page.
                isLoading = false
                try {
                    val responseData =Gson().fromJson(response.toString(), MyOrderResponse::class.java)
                    val status = responseData.status
                    if (status == "200") {
                        val data = responseData.orderData
                        // A null orderData throws here and is handled by the catch below as a
                        // connection error.
                        if (data!!.isNotEmpty()) {
                            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                            // Example: if the last order in this page has newOffset 20, the next
                            // request sends offset 20. A null newOffset throws and is caught
                            // below.
                            offset = data[data.size - 1].newOffset!!
                            if (isLoadMore) {
                                orderAdapter!!.addData(data)
                            } else {
                                // A first-page reply replaces the empty adapter made in onCreate
                                // instead of adding to it.
                                orderAdapter = OrderAdapter(this@MyOrders, data.toMutableList(), this@MyOrders)
                                findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter
                            }
                        } else {
                            // An empty page shows the empty layout only when nothing was loaded
                            // before, so reaching the end of a list leaves the loaded orders on
                            // screen.
                            if (orderAdapter!!.data.isEmpty()) {
                                findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                            }
                        }
                    } else {
                        // A non-"200" status follows the same rule: the empty layout appears only
                        // if the list has nothing in it.
                        if (orderAdapter!!.data.isEmpty()) {
                            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                        }
                    }
                    // The dialog was shown only for the first load, so only that load hides it.
                    if (!isLoadMore) {
                        hideProgressDialog()
                    }
                } catch (e: Exception) {
                    Utility.showToast("Connection Error")
                    e.printStackTrace()
                    if (!isLoadMore) {
                        hideProgressDialog()
                    }
                }
            }

            override fun onError(error: VolleyError) {
                // Cleared here too, so after a network error the next drag to the bottom retries
                // with the same offset.
                isLoading = false
                if (!isLoadMore) {
                    hideProgressDialog()
                }
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Called by the adapter for a cancel tap. It only records the IDs and positions and opens the
     * sheet; no request is sent until a reason is given.
     */
    override fun onCancelClick(view: View?, position: Int, holder: OrderAdapter.OrderViewHolder, productId: String, orderId: String) {
        Product_id = productId
        Order_id = orderId
        cancel_pos = position
        cancel_main_pos = holder.adapterPosition
        reason_dialog!!.show()
    }

}
