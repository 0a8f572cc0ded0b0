/*
 * Lets the user add a new customer address or edit an existing one, with the mode chosen from an
 * intent flag in onCreate. In edit mode the passed AddressData fills the eight input fields, which
 * are otherwise left empty. The continue button requires all eight fields to be non-empty, then
 * posts a JSON body to either the add URL or the update URL. When the server reports success, the
 * activity sets RESULT_OK and finishes, and the edit path also returns the changed AddressData.
 * Errors and unexpected statuses only show a toast and keep the screen open.
 */
package com.renvera.reselling.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.beans.CommonSuccessResponse
import com.renvera.reselling.beans.address.AddressData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import kotlinx.android.synthetic.main.activity_add_and_edit_address.*

import org.apache.commons.lang3.text.WordUtils
import org.json.JSONObject

class AddAndEditAddressActivity : BaseActivity() {
    /**
     * True means edit mode. It stays false when the intent has no extras, so the button then adds,
     * but the toolbar title and button text keep their layout values.
     */
    var isAddEdit: Boolean = false
    /**
     * Set only in edit mode. onUpdateAddress uses it with !!, which holds because that method runs
     * only when isAddEdit is true.
     */
    var addressData: AddressData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_and_edit_address)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })

        if (intent != null && intent.extras != null) {
            isAddEdit = intent.getBooleanExtra(Constants.IS_ADD_EDIT, false)
            if (isAddEdit) {
                toolbar.title = "Edit Customer Address"
                // The address arrives inside a nested Bundle: ADDRESS_TO_EDIT holds a Bundle whose
                // "address" entry is the serialized AddressData. A missing bundle or a different
                // type throws here.
                val bundled = intent.extras!!.getBundle(Constants.ADDRESS_TO_EDIT)
                addressData = bundled!!.getSerializable("address") as AddressData

                // WordUtils.capitalize upper-cases the first letter of each space-separated word,
                // so "main road" shows as "Main Road". Phone and pin are set unchanged.
                input_first_name.setText(WordUtils.capitalize(addressData!!.cusName))
                input_phone.setText(addressData!!.mobileNumber)
                input_address.setText(WordUtils.capitalize(addressData!!.addL1))
                input_address_2.setText(WordUtils.capitalize(addressData!!.addL2))
                input_landmark.setText(WordUtils.capitalize(addressData!!.landmark))
                input_pin.setText(addressData!!.pin)
                input_city.setText( WordUtils.capitalize(addressData!!.city))
                input_state.setText(WordUtils.capitalize(addressData!!.state))

                continue_btn.text = "Update"
            } else {
                toolbar.title = "Add Customer Address"
                continue_btn.text = "Add"
            }
        }

        continue_btn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The check runs on untrimmed text, so a field holding only spaces passes here but
                // is sent as an empty string after trim().
                if (
                    input_first_name.text.toString().isNotEmpty() &&
                    input_phone.text.toString().isNotEmpty() &&
                    input_address.text.toString().isNotEmpty() &&
                    input_address_2.text.toString().isNotEmpty() &&
                    input_landmark.text.toString().isNotEmpty() &&
                    input_pin.text.toString().isNotEmpty() &&
                    input_city.text.toString().isNotEmpty() &&
                    input_state.text.toString().isNotEmpty()
                ) {
                    if (isAddEdit)
                        onUpdateAddress()
                    else
                        onAddAddress()
                } else
                    Utility.showToast("Please fill all fields")
            }
        })
    }

    private fun onAddAddress() {
        showProgressDialog(this)

        val body = JSONObject()
        // The logged-in customer's ID goes under KEY_RESLLSER_ID. customerSession is dereferenced
        // with !!, so a null session throws before any request is sent.
        body.put(Constants.KEY_RESLLSER_ID, customerSession!!.customerID)
        body.put(Constants.KEY_ADDRESS_NAME, input_first_name.text.toString().trim())
        body.put(Constants.KEY_ADDRESS_PHONE, input_phone.text.toString().trim())
        body.put(Constants.KEY_ADDRESS_1, input_address.text.toString().trim())
        body.put(Constants.KEY_ADDRESS_2, input_address_2.text.toString().trim())
        body.put(Constants.KEY_LANDMARK, input_landmark.text.toString().trim())
        body.put(Constants.KEY_PIN_CODE, input_pin.text.toString().trim())
        body.put(Constants.KEY_CITY, input_city.text.toString().trim())
        body.put(Constants.KEY_STATE, input_state.text.toString().trim())

        onNetworkPostMethod(Constants.ADD_NEW_URL, body, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                hideProgressDialog()
                val successResponse = Gson().fromJson(
                    response.toString(),
                    CommonSuccessResponse::class.java
                )
                // The add call counts as successful only on status "200", while the update call
                // expects "Updated". Any other status shows the same "Connection Error" as a
                // network failure.
                if (successResponse.status == "200") {
                    Utility.showToast("New Address Added")
                    setResult(Activity.RESULT_OK)
                    finish()
                } else
                    Utility.showToast("Connection Error")
            }

            // The dialog is hidden on both callbacks, so it is dismissed whether the request
            // succeeds or fails.
            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }

    private fun onUpdateAddress() {
        showProgressDialog(this)
        val body = JSONObject()
        body.put(Constants.KEY_RESLLSER_ID, customerSession!!.customerID)
        // The address ID is the only key this body has that the add body lacks. It tells the
        // server which stored address to overwrite.
        body.put(Constants.ADD_ID, addressData!!.addressId)
        body.put(Constants.KEY_ADDRESS_NAME, input_first_name.text.toString().trim())
        body.put(Constants.KEY_ADDRESS_PHONE, input_phone.text.toString().trim())
        body.put(Constants.KEY_ADDRESS_1, input_address.text.toString().trim())
        body.put(Constants.KEY_ADDRESS_2, input_address_2.text.toString().trim())
        body.put(Constants.KEY_LANDMARK, input_landmark.text.toString().trim())
        body.put(Constants.KEY_PIN_CODE, input_pin.text.toString().trim())
        body.put(Constants.KEY_CITY, input_city.text.toString().trim())
        body.put(Constants.KEY_STATE, input_state.text.toString().trim())

        // The in-memory AddressData takes the trimmed values before the request, so the object
        // returned on success matches what was sent. If the request fails, the object keeps the
        // new values, but no result is set.
        addressData!!.cusName = input_first_name.text.toString().trim()
        addressData!!.mobileNumber = input_phone.text.toString().trim()
        addressData!!.addL1 = input_address.text.toString().trim()
        addressData!!.addL2 = input_address_2.text.toString().trim()
        addressData!!.landmark = input_landmark.text.toString().trim()
        addressData!!.pin = input_pin.text.toString().trim()
        addressData!!.city = input_city.text.toString().trim()
        addressData!!.state = input_state.text.toString().trim()

        onNetworkPostMethod(Constants.UPDATE_ADDRESS_URL, body, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                hideProgressDialog()
                val updateResponse = Gson().fromJson(
                    response.toString(),
                    CommonSuccessResponse::class.java
                )
                if (updateResponse.status == "Updated") {
                    Utility.showToast("Address Updated")

                    // The edited address goes back in the same nested shape used for input: a
                    // Bundle holding it under ADDRESS, stored in the intent under ADDRESS_EDITED.
                    val bundle = Bundle()
                    bundle.putSerializable(Constants.ADDRESS, addressData)
                    val intent = Intent()
                    intent.putExtra(Constants.ADDRESS_EDITED, bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else
                    Utility.showToast("Connection Error")
            }

            // A network error leaves the form as typed, so the user can press Update again.
            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }
}
