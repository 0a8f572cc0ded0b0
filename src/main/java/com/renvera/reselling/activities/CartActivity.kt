/*
 * Shows the customer's cart and lets them change item quantities, remove items, open a product's
 * detail screen and go on to payment. On creation it sets up the list and loads the cart from the
 * server, which fills the totals fields and builds the adapter. Quantity and delete handlers post
 * to the server and, only after a success status, edit the adapter's row at the clicked position,
 * then reload the cart so the stored totals match the server. The checkout button opens a bottom
 * sheet that collects seller details and sends them, the stored totals and the adapter's items to
 * PaymentActivity.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.adapters.CartAdapter
import com.renvera.reselling.beans.CommonSuccessResponse
import com.renvera.reselling.beans.cart.CartResponse
import com.renvera.reselling.beans.cart.Properties
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.CartListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_cart.*

import org.json.JSONObject

class CartActivity : BaseActivity(), CartListener {
    var cartAdapter: CartAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * These strings hold the COD flag and totals from the last 200 cart response, as received, and
     * are passed unchanged to PaymentActivity; until such a response arrives they stay empty,
     * except cod_cost, which starts at "0".
     */
    var is_cod = ""
    var product_total = ""
    var shipment_cost = ""
    var cod_cost = "0"
    var product_weight = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_cart.layoutManager = linearLayoutManager
        rv_cart.itemAnimator = DefaultItemAnimator()


        check.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                openSellerDialog()

            }

        })


        // With isLoadMore false the first load shows the progress dialog and builds a new adapter
        // rather than appending.
        getCartContent(false)
    }

    /**
     * With isLoadMore false this shows a progress dialog and replaces the adapter; with true it
     * shows no dialog and appends rows through the existing adapter, so a prior load must already
     * have created it.
     */
    fun getCartContent(isLoadMore: Boolean) {
        if (!isLoadMore) showProgressDialog(this)
        val params = JSONObject()
        params.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        onNetworkPostMethod(Constants.CART_URL, params, object : NetworkListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val response: CartResponse =
                    Gson().fromJson(jsonObject.toString(), CartResponse::class.java)
                // Status "200" carries the cart, "205" is shown as an empty cart with the server's
                // message, and any other status leaves the screen as it was apart from hiding the
                // dialog.
                if (response.status == "200") {
                    is_cod = response.isCod!!
                    product_total = response.cartTotal!!
                    // The shipping cost goes through toString, while the other totals are taken as
                    // strings that must be non-null.
                    shipment_cost = response.shipemntCost.toString()
                    product_weight = response.cartWeight!!
                    // No COD charge when cash on delivery is not offered
                    cod_cost =
                        if (response.isCod == "0") "0" else response.codCost!!
                    if (response.cartItem!!.isNotEmpty()) {
                        empty_cart_layout.visibility = View.GONE
                        rv_cart.visibility = View.VISIBLE
                        check.visibility = View.VISIBLE
                        // Only the full load builds a new adapter, and it gets a mutable copy of
                        // the items, so the delete handler's removeAt can act on its list.
                        if (isLoadMore) {
                            cartAdapter!!.addData(response.cartItem!!)
                        } else {
                            cartAdapter =
                                CartAdapter(this@CartActivity, response.cartItem!!.toMutableList(), this@CartActivity)
                            rv_cart.adapter = cartAdapter
                        }
                    } else {
                        empty_cart_layout.visibility = View.VISIBLE
                        check.visibility = View.GONE
                        rv_cart.visibility = View.GONE
                    }
                } else if (response.status == "205") {
                    empty_cart_layout.visibility = View.VISIBLE
                    check.visibility = View.GONE
                    rv_cart.visibility = View.GONE
                    Utility.showToast(response.message!!)
                }
                if (!isLoadMore) hideProgressDialog()
            }

            override fun onError(error: VolleyError) {
                if (!isLoadMore) hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }


    /**
     * Image and name clicks open the same detail screen, passing the product and catalog ids and
     * empty class and sub ids.
     */
    override fun onImageClick(view: View?, position: Int, product: Properties) {
        val intent = Intent(applicationContext, CatDetailsActivity::class.java)
        intent.putExtra("id", product.productId)
        intent.putExtra("cat_id", product.catalogId)
        intent.putExtra("class_id", "")
        intent.putExtra("sub_id", "")
        startActivity(intent)
    }

    override fun onDeleteClick(view: View?, position: Int, product: Properties) {
        deleteCartUrl(product.productId!!, position)
    }

    override fun onPlusClick(view: View?, position: Int, product: Properties) {
        // The quantity is parsed from the row's string, so a non-numeric value throws; for example
        // "10" becomes 11, which exceeds the cap, so no request is sent.
        val q = Integer.parseInt(product.qty!!) + 1
        if (q <= 10) {
            updateCartUrl(product.productId!!, q.toString(), position)
        } else {
            Utility.showToast("Quantity should not be more than 10")
        }
    }

    override fun onMinusClick(view: View?, position: Int, product: Properties) {
        // For example "1" becomes 0, below the minimum, so the request is skipped and a toast is
        // shown instead.
        val q = Integer.parseInt(product.qty!!) - 1
        if (q >= 1) {
            updateCartUrl(product.productId!!, q.toString(), position)
        } else {
            Utility.showToast("Quantity should not be less than 1")
        }
    }

    override fun onNameClick(view: View?, position: Int, product: Properties) {
        val intent = Intent(applicationContext, CatDetailsActivity::class.java)
        intent.putExtra("id", product.productId)
        intent.putExtra("cat_id", product.catalogId)
        intent.putExtra("class_id", "")
        intent.putExtra("sub_id", "")
        startActivity(intent)
    }

    /**
     * Posts the new quantity for one product; the row at position is changed only after the server
     * answers "202".
     */
    private fun updateCartUrl(productId: String, quantity: String, position: Int) {
        showProgressDialog(this)
        val params = JSONObject()
        params.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        params.put(Constants.PRODUCT_ID, productId)
        params.put(Constants.KEY_QTY, quantity)
        onNetworkPostMethod(Constants.UPDATE_CART_URL, params, object : NetworkListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val response: CommonSuccessResponse =
                    Gson().fromJson(jsonObject.toString(), CommonSuccessResponse::class.java)
                if (response.status == "202") {
                    // The quantity is written into the row at the position captured when the
                    // button was clicked, then only that row is redrawn.
                    cartAdapter!!.data[position].properties!!.qty = quantity
                    cartAdapter!!.notifyItemChanged(position)
                    Utility.showToast(response.message!!)
                    // The totals sent on to PaymentActivity come from the cart response, so it is
                    // read again.
                    getCartContent(false)
                } else {
                    // Any status other than "202" is reported with the same message as a network
                    // failure.
                    Utility.showToast("Connection Error")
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
     * Removes one product from the server's cart and, on "202", drops the row at the clicked
     * position from the adapter.
     */
    private fun deleteCartUrl(productId: String, position: Int) {
        showProgressDialog(this)
        val params = JSONObject()
        params.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        params.put(Constants.PRODUCT_ID, productId)

        onNetworkPostMethod(Constants.DELETE_CART_URL, params, object : NetworkListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val response: CommonSuccessResponse =
                    Gson().fromJson(jsonObject.toString(), CommonSuccessResponse::class.java)
                if (response.status == "202") {
                    cartAdapter!!.data.removeAt(position)
                    cartAdapter!!.notifyItemRemoved(position)
                    // When the last row is removed the empty layout is shown without a reload, so
                    // the totals fields keep the values from the previous response; otherwise the
                    // cart is reloaded to refresh them.
                    if (cartAdapter!!.data.isEmpty()) {
                        empty_cart_layout.visibility = View.VISIBLE
                        check.visibility = View.GONE
                        rv_cart.visibility = View.GONE
                    } else getCartContent(false)
                    Utility.showToast(response.message!!)
                } else {
                    Utility.showToast("Connection Error")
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
     * Builds a bottom sheet with the name and phone fields filled from the name and phone
     * sessions; checking out from here requires an adapter, so a cart must have loaded first.
     */
    fun openSellerDialog() {
        val sellerDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val addressDialogview = LayoutInflater.from(this)
            .inflate(R.layout.address_request_dialog, null)
        sellerDialog.setContentView(addressDialogview)
        sellerDialog.show()

        addressDialogview.findViewById<TextInputEditText>(R.id.input_name).setText(nameSession!!.name)
        // The name field is hidden, and the intent below takes the name from nameSession rather
        // than from this field.
        addressDialogview.findViewById<TextInputEditText>(R.id.input_name).visibility=View.GONE

        addressDialogview.findViewById<TextInputEditText>(R.id.input_phone).setText(phoneSession!!.phoneNO)
        addressDialogview.findViewById<TextView>(R.id.btn_ok)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {



                    // Each of the phone, note, margin and seller name fields must be non-blank
                    // after trimming; if any is blank, a toast is shown and the sheet stays open.
                    if (addressDialogview.findViewById<TextInputEditText>(R.id.input_phone).text.toString()
                            .trim() == ""||
                        addressDialogview.findViewById<TextInputEditText>(R.id.input_nnote).text.toString()
                            .trim() == ""||
                        addressDialogview.findViewById<TextInputEditText>(R.id.input_margin).text.toString()
                            .trim() == ""||
                        addressDialogview.findViewById<TextInputEditText>(R.id.input_seller_name).text.toString()
                            .trim() == ""
                    ) {
                        Utility.showToast("Please fill it out..")
                    } else {
                        sellerDialog.dismiss()
                        val paymentIntent = Intent(applicationContext, PaymentActivity::class.java)
                        val args = Bundle()
                        // The adapter's item list is cast to Serializable, which throws at runtime
                        // if the list is not serializable, and it travels inside a Bundle stored
                        // under the extra "ca".
                        args.putSerializable("images", cartAdapter!!.data as Serializable)
                        paymentIntent.putExtra("ca", args)
                        // The totals and the COD flag come from the fields filled by the last cart
                        // response, not from the rows now shown.
                        paymentIntent.putExtra("product_total", product_total)
                        paymentIntent.putExtra("product_weight", product_weight)
                        paymentIntent.putExtra("ship_cost", shipment_cost)
                        paymentIntent.putExtra("cod_cost", cod_cost)
                        paymentIntent.putExtra("name", nameSession!!.name)
                        // Phone, notes, margin and seller name are read from the sheet's fields,
                        // trimmed, at the moment OK is pressed.
                        paymentIntent.putExtra(
                            "phone",
                            addressDialogview.findViewById<TextInputEditText>(R.id.input_phone).text.toString().trim()
                        )
                        paymentIntent.putExtra(
                            "notes",
                            addressDialogview.findViewById<TextInputEditText>(R.id.input_nnote).text.toString().trim()
                        )
                        paymentIntent.putExtra(
                            "margin",
                            addressDialogview.findViewById<TextInputEditText>(R.id.input_margin).text.toString().trim()
                        )
                        paymentIntent.putExtra(
                            "seller_name",
                            addressDialogview.findViewById<TextInputEditText>(R.id.input_seller_name).text.toString().trim()
                        )
                        paymentIntent.putExtra("is_cod", is_cod)
                        startActivity(paymentIntent)
                    }
                }
            })
    }
}
