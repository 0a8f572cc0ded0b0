/*
 * Loads the reseller's saved bank details into four input fields when the screen opens, and posts
 * the edited fields back when submit is tapped. Both requests go through the base activity's
 * onNetworkPostMethod and send the reseller id from customerSession under KEY_RES_ID. Each request
 * shows the progress dialog before sending, and its callbacks hide it again. A save is sent only
 * when all four trimmed fields are non-empty.
 */
package com.renvera.reselling.activities

import android.os.Bundle
import android.view.View

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.beans.CommonSuccessResponse
import com.renvera.reselling.beans.bank.BankDetailsResponse
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivityBankDetailsBinding
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import org.json.JSONObject

/**
 * The reseller's bank details: the saved ones are loaded into the form, and saving overwrites
 * them.
 */
class BankDetails : BaseActivity() {

    private lateinit var binding: ActivityBankDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The up arrow shown here is handled by the toolbar's navigation listener below, which
        // simply closes the screen.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The title is the my_cart TextView inside the toolbar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        binding.submitBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Each field is trimmed before it is compared, so whitespace-only input counts as
                // empty. A field holding only spaces blocks the save.
                if (binding.inputName.text.toString().trim() == "" ||
                    binding.inputNo.text.toString().trim() == "" ||
                    binding.inputBankName.text.toString().trim() == "" ||
                    binding.inputIfsc.text.toString().trim() == ""
                ) {
                    Utility.showToast("Please fill all fields")
                } else {
                    saveBankDetails()
                }
            }
        })

        // The fetch starts after the listeners are set. A reply that arrives later overwrites
        // whatever is already in the four fields.
        getBankDetails()
    }

    fun getBankDetails() {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        onNetworkPostMethod(Constants.GET_DETAILS_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // The whole reply is parsed into BankDetailsResponse, and status is compared as
                // text.
                val responseData = Gson().fromJson(response.toString(), BankDetailsResponse::class.java)
                if (responseData.status == "200") {
                    // A "200" reply is taken to carry bank_data. The !! throws a
                    // NullPointerException if it is absent.
                    val bankData = responseData.bankData!!
                    binding.inputName.setText(bankData.holderName)
                    binding.inputNo.setText(bankData.accountNo)
                    binding.inputBankName.setText(bankData.bankName)
                    binding.inputIfsc.setText(bankData.ifsc)
                } else if (responseData.status != "400") {
                    // "400" means nothing is saved yet, so the form stays empty.
                    Utility.showToast("Connection Error")
                }
                // The dialog is hidden only after the fields are filled, so it covers the form
                // until the saved values are in place.
                hideProgressDialog()
            }

            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }

    private fun saveBankDetails() {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        // The four values are sent trimmed, as the submit check reads them, under the same keys
        // that BankData reads from bank_data.
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        jsonObject.put("holder_name", binding.inputName.text.toString().trim())
        jsonObject.put("account_no", binding.inputNo.text.toString().trim())
        jsonObject.put("bank_name", binding.inputBankName.text.toString().trim())
        jsonObject.put("ifsc", binding.inputIfsc.text.toString().trim())
        onNetworkPostMethod(Constants.INSERT_DETAILS_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // Unlike the fetch, this hides the dialog before parsing. The form is left as
                // typed, so a toast is the only feedback.
                hideProgressDialog()
                val responseData = Gson().fromJson(response.toString(), CommonSuccessResponse::class.java)
                if (responseData.status == "200") {
                    // On success the server's own message is shown, and the !! requires the reply
                    // to carry one.
                    Utility.showToast(responseData.message!!)
                } else {
                    Utility.showToast("Connection Error")
                }
            }

            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }
}
