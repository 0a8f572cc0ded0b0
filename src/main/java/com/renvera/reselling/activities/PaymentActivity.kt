/*
 * Reads the cart figures passed as string extras, shows them, and keeps the payable total in step
 * with the pay-mode and wallet checkboxes through updateTotal. The three pay-mode boxes share one
 * listener that unticks the other two, so at most one stays checked. The wallet balance is fetched
 * once on open, and updateTotal runs again when it arrives. Until then the wallet covers nothing.
 * Continue forwards the chosen mode, invoice_total and wallet_used to AddressActivity, along with
 * the extras received from the cart.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.beans.wallet.WalletResponse
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivityPaymentBinding
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import org.json.JSONObject

import java.util.Locale

/**
 * Shows the cart totals passed by CartActivity, lets the reseller pick cash on delivery, online
 * payment or bank transfer (one at a time) and optionally the wallet, then passes everything on to
 * AddressActivity.
 *
 * The invoice total is product_total + ship_cost, plus cod_cost and the reseller's margin when the
 * order is cash on delivery (the margin is collected from the customer at the door), less the
 * wallet amount used. AddressActivity charges this total online for "op" and sends it as
 * invoice_total and received_amount.
 */
class PaymentActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentBinding
    private var product_total = ""
    private var product_weight = ""
    private var ship_cost = ""
    private var cod_cost = "0"
    private var margin = ""
    private var is_cod = ""
    /**
     * This stays 0.0 until getWallet gets a "200" reply, and it is set back to 0.0 on "400".
     */
    private var wallet_balance = 0.0
    /**
     * wallet_used and invoice_total are written only by updateTotal and read only by the continue
     * listener, which sends them as Double extras.
     */
    private var wallet_used = 0.0
    private var invoice_total = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        product_total = intent.getStringExtra("product_total")!!
        product_weight = intent.getStringExtra("product_weight")!!
        ship_cost = intent.getStringExtra("ship_cost")!!
        cod_cost = intent.getStringExtra("cod_cost")!!
        margin = intent.getStringExtra("margin")!!
        is_cod = intent.getStringExtra("is_cod")!!

        binding.subTotal.text = "\u20B9 " + product_total
        binding.shippingCharge.text = "\u20B9 " + ship_cost
        binding.codCharge.text = "\u20B9 " + cod_cost
        binding.cartWeight.text = product_weight
        binding.margin.text = "\u20B9 " + margin
        // This label shows the wallet balance. It starts at zero and is replaced when getWallet
        // answers.
        binding.total.text = "\u20B9 0"
        // Cash on delivery is not offered when the cart says so.
        if (is_cod == "0") {
            binding.card.visibility = View.GONE
        }

        // Unticking the other boxes fires this same listener for them with isChecked false. Those
        // calls skip the untick step and only refresh the bank-transfer labels and the total, so
        // updateTotal runs several times per tap but ends on the final state. Unticking the chosen
        // box leaves no mode selected, and the continue button reports that.
        val payModeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                if (button != binding.cod) binding.cod.isChecked = false
                if (button != binding.op) binding.op.isChecked = false
                if (button != binding.bt) binding.bt.isChecked = false
            }
            // The bank-transfer labels show only while bank transfer is picked.
            binding.card11.visibility = if (binding.bt.isChecked) View.VISIBLE else View.GONE
            updateTotal()
        }
        binding.cod.setOnCheckedChangeListener(payModeListener)
        binding.op.setOnCheckedChangeListener(payModeListener)
        binding.bt.setOnCheckedChangeListener(payModeListener)
        binding.wallet.setOnCheckedChangeListener { _, _ -> updateTotal() }

        binding.cnt.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val pay_mode = if (binding.cod.isChecked) "cod"
                else if (binding.op.isChecked) "op"
                else if (binding.bt.isChecked) "bt"
                else ""
                if (pay_mode == "") {
                    Utility.showToast("Please select a payment mode")
                } else {
                    val addressIntent = Intent(applicationContext, AddressActivity::class.java)
                    // The cart bundle and the name, phone, notes and seller_name extras are passed
                    // on unchanged from the intent that opened this screen.
                    addressIntent.putExtra("ca", intent.getBundleExtra("ca"))
                    addressIntent.putExtra("pay_mode", pay_mode)
                    addressIntent.putExtra("product_total", product_total)
                    // invoice_total already has wallet_used taken off. Both values come from the
                    // last updateTotal call, which runs on each box change.
                    addressIntent.putExtra("invoice_total", invoice_total)
                    // Other modes send "0" here, matching updateTotal, which adds the COD charge
                    // and margin only for cash on delivery. margin itself is forwarded whatever
                    // the mode.
                    addressIntent.putExtra("cod_cost", if (pay_mode == "cod") cod_cost else "0")
                    addressIntent.putExtra("ship_cost", ship_cost)
                    addressIntent.putExtra("margin", margin)
                    addressIntent.putExtra("name", intent.getStringExtra("name"))
                    addressIntent.putExtra("phone", intent.getStringExtra("phone"))
                    addressIntent.putExtra("notes", intent.getStringExtra("notes"))
                    addressIntent.putExtra("product_weight", product_weight)
                    addressIntent.putExtra("wallet_used", wallet_used)
                    addressIntent.putExtra("seller_name", intent.getStringExtra("seller_name"))
                    startActivity(addressIntent)
                }
            }
        })

        // This runs once before the wallet reply so a total shows straight away, computed while
        // wallet_balance is still 0.0.
        updateTotal()
        getWallet()
    }

    /**
     * Recomputes the totals from the ticked boxes. The COD charge row shows only for cash on
     * delivery.
     */
    private fun updateTotal() {
        var total = product_total.toDouble() + ship_cost.toDouble()
        if (binding.cod.isChecked) {
            // For example, product_total "500", ship_cost "60", cod_cost "40" and margin "100"
            // give 560 without cash on delivery and 700 with it.
            total += cod_cost.toDouble() + margin.toDouble()
            binding.codChargeLayout.visibility = View.VISIBLE
        } else {
            binding.codChargeLayout.visibility = View.GONE
        }
        // The wallet covers at most the total. A balance of 900 against a total of 700 uses 700
        // and leaves 0.00 to pay, while a balance of 200 leaves 500.
        wallet_used = if (binding.wallet.isChecked) Math.min(wallet_balance, total) else 0.0
        invoice_total = total - wallet_used
        // totalAmount shows the sum before the wallet and totalPrice shows what is left to pay.
        // Both use two decimals, and Locale.ENGLISH keeps a dot as the separator.
        binding.totalAmount.text = "\u20B9 " + String.format(Locale.ENGLISH, "%.2f", total)
        binding.totalPrice.text = "\u20B9 " + String.format(Locale.ENGLISH, "%.2f", invoice_total)
    }

    fun getWallet() {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        onNetworkPostMethod(Constants.WALLET_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                val responseData = Gson().fromJson(response.toString(), WalletResponse::class.java)
                val status = responseData.status
                if (status == "200") {
                    // totalWalletAmount arrives as text and must parse as a number. The !!
                    // requires it on "200".
                    wallet_balance = responseData.totalWalletAmount!!.toDouble()
                    binding.total.text = "\u20B9 " + responseData.totalWalletAmount
                } else if (status == "400") {
                    wallet_balance = 0.0
                    binding.total.text = "\u20B9 0"
                } else {
                    Utility.showToast("Connection Error")
                }
                // The total is recomputed here because a wallet box ticked before the reply was
                // applied with the old balance.
                updateTotal()
                hideProgressDialog()
            }

            // On a network error, wallet_balance keeps its value and updateTotal is not called
            // again.
            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }
}
