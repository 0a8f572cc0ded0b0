/*
 * Runs the last checkout step. It loads the reseller's saved addresses, lets the user add a new
 * one, and places an order against the tapped address using cart and price values passed in by the
 * launching intent. Tapping an address calls onSelect, which posts the order and keeps the
 * returned id in order_id for every later request. When pay_mode is "op", or cod_charge is not
 * "0", a Razorpay Checkout opens and its callbacks continue the flow; otherwise the cart is
 * cleared at once. Clearing posts one delete per cart item, and the callback for the last index
 * either reports the payment result or opens ThanksActivity with a cleared task.
 */
package com.renvera.reselling.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.renvera.reselling.R
import com.renvera.reselling.adapters.AddressAdapter
import com.renvera.reselling.beans.CommonSuccessResponse
import com.renvera.reselling.beans.address.AddressReponse
import com.renvera.reselling.beans.cart.CartItem
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.interfaces.OnAddressSelectListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import kotlinx.android.synthetic.main.activity_address.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the listener for two things: AddressAdapter reports address taps through onSelect, and
 * Razorpay Checkout reports results through onPaymentSuccess and onPaymentError.
 */
class AddressActivity : BaseActivity(), OnAddressSelectListener, PaymentResultListener {
    var addressAdapter: AddressAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    private var c_name: String? = null
    private var c_phone: String? = null
    /**
     * Holds the number of addresses last loaded, or 1 after the add_new menu item is tapped;
     * onCreateOptionsMenu reads it to decide whether that item shows.
     */
    private var add = 0
    /**
     * Replaced in onCreate by the serialized cart list; its index order is what deleteCartUrl
     * positions refer to.
     */
    private var products: MutableList<CartItem>? = ArrayList()
    private var pay_mode: String? = null
    private var notes: String? = null
    private var ship_charge = ""
    private var cod_charge: String? = null
    private var item_total: String? = null
    private var base_amount: String? = null
    /**
     * Amount in the smallest currency unit, set only when pay_mode is "op"; for other modes it
     * stays 0 and startPayment derives the amount from cod_charge instead.
     */
    private var amount = 0L
    private var margin: String? = null
    /**
     * Stays null until placeOrder gets status "200"; sendPaymentResponse and both ThanksActivity
     * intents read it.
     */
    private var order_id: String? = null
    /**
     * Index into addressAdapter.data of the address the user tapped.
     */
    private var add_pos = 0
    private var product_id: String? = null
    private var tot_amount: String? = null
    private var id_2 = 0
    private var product_weight = ""
    private var wallet_used = ""
    private var seller_name = ""
    /**
     * Wires the toolbar and list, copies checkout values out of the intent extras, sets up form
     * validation, then starts loading addresses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        // Setup layout for 1 items at a time
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        size_rec.setLayoutManager(linearLayoutManager)
        size_rec.setItemAnimator(DefaultItemAnimator())
        // Bundle.getString returns null for an absent key, and calling toString() on that null
        // gives the text "null", so ship_charge, product_weight and seller_name are never null.
        // Bundle.getDouble returns 0.0 for an absent key, so tot_amount and wallet_used become
        // "0.0".
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            val cartBundle = bundle!!.getBundle("ca")
            products = cartBundle!!.getSerializable("images") as MutableList<CartItem>
            pay_mode = bundle.getString("pay_mode")
            base_amount = bundle.getString("product_total")
            // The invoice total arrives as a double and is kept as text; for example, 1250.5
            // becomes "1250.5".
            tot_amount = bundle.getDouble("invoice_total").toString()
            cod_charge = bundle.getString("cod_cost")
            ship_charge = bundle.getString("ship_cost").toString()
            margin = bundle.getString("margin")
            c_name = bundle.getString("name")
            c_phone = bundle.getString("phone")
            notes = bundle.getString("notes")
            product_weight = bundle.getString("product_weight").toString()
            wallet_used = bundle.getDouble("wallet_used").toString()
            seller_name = bundle.getString("seller_name").toString()
            if (pay_mode == "op") {
                // Converts to the smallest unit with rounding to absorb floating-point error:
                // 499.99 * 100 is 49998.99… and rounds to 49999.
                amount = Math.round(tot_amount!!.toDouble() * 100)
            }
        }
        continue_btn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // All eight fields must be non-empty. The text is not trimmed here, so a field
                // holding only spaces passes, and addAddress then sends it trimmed to an empty
                // string.
                if (input_first_name.text.toString().length > 0 && input_phone.text.toString().length > 0
                        && input_address.text.toString().length > 0 && input_address_2.text.toString().length > 0
                        && input_landmark.text.toString().length > 0 && input_pin.text.toString().length > 0
                        && input_city.text.toString().length > 0 && input_state.text.toString().length > 0) {
                    addAddress()
                } else {
                    Utility.showToast("Please fill it out")
                }
            }
        })
        // Runs on every creation, so the list is fetched before the user can pick an address.
        getAddress()
    }

    /**
     * Posts the form contents, each trimmed, as a new address for the current customer. On status
     * "200" it hides the form and list and reloads the list through getAddress.
     */
    private fun addAddress() {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RESLLSER_ID, customerSession!!.customerID)
        jsonObject.put(Constants.KEY_ADDRESS_NAME, input_first_name.text.toString().trim())
        jsonObject.put(Constants.KEY_ADDRESS_PHONE, input_phone.text.toString().trim())
        jsonObject.put(Constants.KEY_ADDRESS_1, input_address.text.toString().trim())
        jsonObject.put(Constants.KEY_ADDRESS_2, input_address_2.text.toString().trim())
        jsonObject.put(Constants.KEY_LANDMARK, input_landmark.text.toString().trim())
        jsonObject.put(Constants.KEY_PIN_CODE, input_pin.text.toString().trim())
        jsonObject.put(Constants.KEY_CITY, input_city.text.toString().trim())
        jsonObject.put(Constants.KEY_STATE, input_state.text.toString().trim())
        onNetworkPostMethod(Constants.ADD_NEW_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                val resp = Gson().fromJson(response.toString(), CommonSuccessResponse::class.java)
                if (resp.status == "200") {
                    Utility.showToast("Data Added")
                    new_add.visibility = View.GONE
                    size_rec.visibility = View.GONE
                    // The reload shows the list again and rebuilds the adapter, so the new address
                    // becomes tappable.
                    getAddress()
                } else {
                    Utility.showToast("Connection Error")
                }
                // Runs after both branches, so the dialog closes even when the status is not
                // "200".
                hideProgressDialog()
            }

            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Fetches the customer's addresses and picks a view: a non-empty list shows the RecyclerView,
     * while an empty list, status "403" or a parse failure shows the add form.
     */
    fun getAddress() {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RESLLSER_ID, customerSession!!.customerID)
        onNetworkPostMethod(Constants.ADDRESS_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    val resp = Gson().fromJson(response.toString(), AddressReponse::class.java)
                    if (resp.status == "200") {
                        val addressList = resp.addressData
                        // A null addressData makes this line throw, and the catch below turns that
                        // into the empty layout.
                        if (!addressList!!.isEmpty()) {
                            add = addressList.size
                            // Forces onCreateOptionsMenu to run again with the new value of add:
                            // exactly 1 address shows the add_new item with its icon, and other
                            // counts keep the item as the menu resource inflates it.
                            invalidateOptionsMenu()
                            no_address_layout.visibility = View.GONE
                            size_rec.visibility = View.VISIBLE
                            new_add.visibility = View.GONE
                            // This activity is passed as the select listener, so a tapped row
                            // leads to onSelect with its position.
                            addressAdapter = AddressAdapter(this@AddressActivity, addressList, this@AddressActivity)
                            size_rec.adapter = addressAdapter
                        } else {
                            showEmptyLayout()
                        }
                    } else if (resp.status == "403") {
                        showEmptyLayout()
                    } else {
                        // Any other status leaves the current views unchanged and only refreshes
                        // the menu.
                        invalidateOptionsMenu()
                    }
                } catch (e: Exception) {
                    showEmptyLayout()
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
     * Shows the new-address form in place of the list, and refreshes the menu from the current
     * value of add.
     */
    private fun showEmptyLayout() {
        invalidateOptionsMenu()
        no_address_layout.visibility = View.GONE
        size_rec.visibility = View.GONE
        new_add.visibility = View.VISIBLE
    }

    override fun onSelect(view: View?, position: Int) {
        add_pos = position
        placeOrder()
    }

    /**
     * Posts the order with the tapped address and the values copied in onCreate. The product id is
     * the fixed text "0", items_data carries the cart as a JSON array in string form, and
     * received_amount repeats tot_amount.
     */
    private fun placeOrder() {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put("cus_name", c_name)
        jsonObject.put("cus_mobile", c_phone)
        jsonObject.put(Constants.KEY_ADD_C_ID, customerSession!!.customerID)
        jsonObject.put(Constants.KEY_PRODUCT_ID, "0")
        // Needs addressAdapter to exist, which holds only after getAddress has loaded a non-empty
        // list.
        jsonObject.put(Constants.ADD_ID, addressAdapter!!.data[add_pos].addressId)
        jsonObject.put(Constants.KEY_PRODUCT_PRICE, base_amount)
        jsonObject.put(Constants.KEY_MARGIN, margin)
        jsonObject.put(Constants.KEY_TOTAL, tot_amount)
        jsonObject.put(Constants.KEY_NOTES, notes)
        jsonObject.put("items_data", itemListToJsonConvert(products).toString())
        jsonObject.put("wallet_amount", wallet_used)
        jsonObject.put("received_amount", tot_amount)
        jsonObject.put("shipment_price", ship_charge)
        jsonObject.put("cod_price", cod_charge)
        jsonObject.put("seller_name", seller_name)
        jsonObject.put("cart_weight", product_weight)
        jsonObject.put("payment_mode", pay_mode)
        onNetworkPostMethod(Constants.ORDER_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // The dialog closes here before any follow-up step; deleteCartUrl and
                // sendPaymentResponse open or close it again on their own.
                hideProgressDialog()
                val resp = Gson().fromJson(response.toString(), CommonSuccessResponse::class.java)
                if (resp.status == "200") {
                    order_id = resp.orderId
                    // With "op" the full amount is charged. For other modes a cod_charge of
                    // exactly "0" skips payment and clears the cart, while any other value opens
                    // Checkout to charge that charge. A null cod_charge is not equal to "0", so it
                    // takes the Checkout path.
                    if (pay_mode == "op") {
                        startPayment(resp.orderId!!)
                        id_2 = 1
                    } else {
                        if (cod_charge.equals("0")) {
                            for (i in products!!.indices) {
                                deleteCartUrl(products!![i].properties!!.productId!!, i)
                            }
                        } else {
                            startPayment(resp.orderId!!)
                        }
                    }
                } else {
                    Utility.showToast("Connection Error , Try Again")
                }
            }

            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Builds the Checkout options and opens the payment sheet over this activity. The result comes
     * back only through onPaymentSuccess or onPaymentError.
     */
    fun startPayment(oid: String) {
        /**
         * Reference to current activity
         */
        val activity: Activity = this

        /**
         * Instantiate Checkout
         */
        val checkout = Checkout()

        /**
         * Set your logo here
         */
        checkout.setImage(R.mipmap.ic_launcher)

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            val options = JSONObject()
            options.put("name", c_name)
            options.put("description", "Order ID - $oid")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("currency", "INR")
            // With "op" the amount was computed in onCreate. Otherwise the COD charge is converted
            // here, for example "49" becomes 4900.
            if (pay_mode == "op") {
                options.put("amount", amount)
            } else {
                options.put("amount", Math.round(cod_charge!!.toDouble() * 100))
            }

            val preFill = JSONObject()
            preFill.put("email", "customer@shop.example")
            preFill.put("contact", c_phone)
            options.put("prefill", preFill)
            checkout.open(activity, options)
        } catch (e: Exception) {
            Utility.showToast("Error in payment: " + e.message)
        }
    }

    /**
     * Removes one product from the server-side cart. Success here is status "202", not "200" as in
     * the other calls.
     */
    private fun deleteCartUrl(productId: String, position: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        jsonObject.put(Constants.PRODUCT_ID, productId)
        onNetworkPostMethod(Constants.DELETE_CART_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                val resp = Gson().fromJson(response.toString(), CommonSuccessResponse::class.java)
                if (resp.status == "202") {
                    // After a payment (mode "op", or a non-zero COD charge) the result still has
                    // to be reported, while a free COD order goes straight to ThanksActivity with
                    // status 1.
                    if (pay_mode == "op" || !cod_charge.equals("0")) {
                        // Only the callback whose position is the last index moves on; with 3
                        // items that is position 2. The other callbacks only close the dialog.
                        if (position == products!!.size - 1) {
                            sendPaymentResponse(order_id, "Successful")
                        }
                    } else if (position == products!!.size - 1) {
                        val intent = Intent(applicationContext, ThanksActivity::class.java)
                        intent.putExtra("order_status", 1)
                        intent.putExtra("order_id", order_id)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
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
     * Reports "Successful" or "Failed" for the order. On status "200" it opens ThanksActivity with
     * a cleared task and finishes this activity.
     */
    private fun sendPaymentResponse(o_id: String?, paymentStatus: String) {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        jsonObject.put(Constants.KEY_ORDER_ID, o_id)
        jsonObject.put(Constants.KEY_PAYMENT_STATUS, paymentStatus)
        onNetworkPostMethod(Constants.RESPONSE_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                val resp = Gson().fromJson(response.toString(), CommonSuccessResponse::class.java)
                if (resp.status == "200") {
                    // "Successful" maps to order_status 1 and any other status text maps to 2;
                    // both carry the same order id.
                    if (paymentStatus == "Successful") {
                        val intent = Intent(applicationContext, ThanksActivity::class.java)
                        intent.putExtra("order_status", 1)
                        intent.putExtra("order_id", order_id)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(applicationContext, ThanksActivity::class.java)
                        intent.putExtra("order_status", 2)
                        intent.putExtra("order_id", order_id)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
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
     * Maps each cart item to one JSON object. rowid is the list index as text, subtotal repeats
     * sellingPrice without multiplying by qty, and product_unit_price is always "0". A
     * JSONException drops only that item from the array.
     */
    fun itemListToJsonConvert(list: List<CartItem>?): JSONArray? {
        val jsonArray = JSONArray()
        for (i in 0 until list!!.size) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("id", list[i].properties!!.productId)
                jsonObject.put("name", list[i].properties!!.productName)
                jsonObject.put("price", list[i].properties!!.sellingPrice)
                jsonObject.put("qty", list[i].properties!!.qty)
                val optionsObject = JSONObject()
                optionsObject.put("product_image", list[i].properties!!.productImage)
                optionsObject.put("product_unit_price", "0")
                jsonObject.put("options", optionsObject)
                jsonObject.put("rowid", i.toString())
                jsonObject.put("subtotal", list[i].properties!!.sellingPrice)
                jsonObject.put("size", list[i].properties!!.productSize)
                jsonArray.put(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return jsonArray
    }

    /**
     * The call to super already finishes the activity by default, and the extra finish() makes
     * sure of it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The add_new item is hidden while add is 0 and shown with a white plus icon when add is 1.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_checkout, menu)
        val addNewItem = menu.findItem(R.id.add_new)
        if (add == 0) {
            addNewItem.isVisible = false
        } else if (add == 1) {
            addNewItem.isVisible = true
            addNewItem.isVisible = true
            addNewItem.icon = resources.getDrawable(R.drawable.plus_w)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.add_new -> {
                new_add.visibility = View.VISIBLE
                no_address_layout.visibility = View.GONE
                size_rec.visibility = View.GONE
                // Hides the item right away; setting add to 1 means a later menu rebuild shows it
                // again.
                add = 1
                item.isVisible = false
                return true
            }
            android.R.id.home -> {
                finish()
                // The transition is applied right after finish() so the exit animates.
                overridePendingTransition(R.anim.trans_right_out, R.anim.trans_right)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows Razorpay's error text when present, then reports "Failed", which ends in
     * ThanksActivity with status 2. The cart is not cleared on this path.
     */
    override fun onPaymentError(code: Int, response: String?) {
        if (response != null) {
            Utility.showToast(response)
        }
        sendPaymentResponse(order_id, "Failed")
    }

    /**
     * Clears every cart item. The last delete callback then reports "Successful", because pay_mode
     * is "op" or cod_charge is not "0" on this path.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        if (razorpayPaymentId != null) {
            Utility.showToast(razorpayPaymentId)
        }
        for (i in products!!.indices) {
            deleteCartUrl(products!![i].properties!!.productId!!, i)
        }
    }
}
