/*
 * The activity shows the customer's saved addresses in a RecyclerView and lets the user add, edit
 * and delete them. onCreate sets up the list with an empty adapter and then calls getAddress,
 * which posts the customer id and either replaces the adapter or refreshes it in place. Add and
 * edit both open AddAndEditAddressActivity for a result, and selectedPosition carries the edited
 * row index from onEditClicked to onActivityResult. Deleting asks for confirmation, posts the
 * address id, and removes the row locally when the server answers "202". Whenever no rows remain,
 * showEmptyLayout swaps the list for the empty-state layout.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.adapters.EditAddressAdapter
import com.renvera.reselling.beans.CommonSuccessResponse
import com.renvera.reselling.beans.address.AddressData
import com.renvera.reselling.beans.address.AddressReponse
import com.renvera.reselling.custom.MarginItemDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.EditAddressListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants.ADDRESS
import com.renvera.reselling.utils.Constants.ADDRESS_EDITED
import com.renvera.reselling.utils.Constants.ADDRESS_TO_EDIT
import com.renvera.reselling.utils.Constants.ADDRESS_URL
import com.renvera.reselling.utils.Constants.ADDREQUESTCODE
import com.renvera.reselling.utils.Constants.ADD_ID
import com.renvera.reselling.utils.Constants.DEL_ADDRESS_URL
import com.renvera.reselling.utils.Constants.EDITREQUESTCODE
import com.renvera.reselling.utils.Constants.IS_ADD_EDIT
import com.renvera.reselling.utils.Constants.KEY_RESLLSER_ID
import com.renvera.reselling.utils.Utility

import kotlinx.android.synthetic.main.activity_my_address.*

import org.json.JSONObject

class MyAddressActivity : BaseActivity(), EditAddressListener {
    var addressAdapter: EditAddressAdapter? = null
    var marginItemDecoration: MarginItemDecoration? = null
    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Index of the row being edited, with -1 meaning no edit is pending. onEditClicked sets it and
     * onActivityResult uses it and resets it.
     */
    var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_address)
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        marginItemDecoration =
            MarginItemDecoration((resources.getDimension(R.dimen.padding_8dp)).toInt())
        linearLayoutManager = LinearLayoutManager(this@MyAddressActivity, RecyclerView.VERTICAL, false)

        size_rec.layoutManager = linearLayoutManager
        size_rec.addItemDecoration(marginItemDecoration!!)
        size_rec.itemAnimator = DefaultItemAnimator()
        // The list gets an empty adapter straight away so it is never without one before the first
        // response arrives; getAddress(false) below then replaces it.
        addressAdapter = EditAddressAdapter(
            context = this,
            data = ArrayList(),
            editAddressListener = this
        )
        size_rec.adapter = addressAdapter

        getAddress(false)
    }

    /**
     * With isUpdate true the current adapter is kept and given the new rows through updateList;
     * with false a new adapter is built from a mutable copy. The progress dialog opened here is
     * closed in both the success and error callbacks.
     */
    fun getAddress(isUpdate: Boolean) {
        showProgressDialog(this@MyAddressActivity)
        val jsonObject = JSONObject().apply {
            put(KEY_RESLLSER_ID, customerSession!!.customerID)
        }
        onNetworkPostMethod(
            ADDRESS_URL,
            jsonObject,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {

                    try {
                        val reponse =
                            Gson().fromJson(response.toString(), AddressReponse::class.java)
                        // Status "200" with rows shows the list. Status "200" with an empty list,
                        // status "403", or any exception while parsing (including a null
                        // addressData hitting !!) shows the empty layout. Any other status leaves
                        // the views as they were.
                        if (reponse.status == "200") {
                            if (reponse.addressData!!.isNotEmpty()) {

                                no_address_layout.visibility = View.GONE
                                size_rec.visibility = View.VISIBLE
                                if (isUpdate) {
                                    addressAdapter?.updateList(reponse.addressData!!)

                                } else {
                                    // toMutableList gives the adapter a list that deleteAddress
                                    // can later remove entries from.
                                    addressAdapter = EditAddressAdapter(
                                        this@MyAddressActivity,
                                        reponse.addressData!!.toMutableList(),
                                        this@MyAddressActivity
                                    )
                                    size_rec.adapter = addressAdapter
                                }
                            } else {
                                showEmptyLayout()
                            }
                        } else if (reponse.status == "403") {
                            showEmptyLayout()
                        }
                    } catch (e: Exception) {
                        showEmptyLayout()
                    }

                    // This sits after the try/catch so the dialog closes on every success path,
                    // including parse failures.
                    hideProgressDialog()
                }

                override fun onError(error: VolleyError) {
                    hideProgressDialog()
                    Utility.showToast("Connection Error")
                }
            }

        )
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_checkout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                overridePendingTransition(R.anim.trans_right_out, R.anim.trans_right)
            }
            // Opens the form in add mode (IS_ADD_EDIT false) under ADDREQUESTCODE, so
            // onActivityResult reloads the list when the form returns.
            R.id.add_new -> {
                startActivityForResult(
                    Intent(this, AddAndEditAddressActivity::class.java)
                        .putExtra(IS_ADD_EDIT, false), ADDREQUESTCODE

                )
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        // Returning true marks home and add_new as handled, so only other items reach the
        // superclass.
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The holder's adapter position is saved so the returned address can replace the same row. The
     * address travels inside a Bundle under "address", with IS_ADD_EDIT set to true.
     */
    override fun onEditClicked(addressData: AddressData, holder: EditAddressAdapter.EditAddressViewHolder) {
        selectedPosition = holder.adapterPosition
        val bundle = Bundle()
        bundle.putSerializable("address", addressData)
        startActivityForResult(
            Intent(this, AddAndEditAddressActivity::class.java)
                .putExtra(ADDRESS_TO_EDIT, bundle)
                .putExtra(IS_ADD_EDIT, true),
            EDITREQUESTCODE
        )
    }

    /**
     * The dialog cannot be cancelled, so only Yes or No closes it; Yes dismisses it first and then
     * starts the delete request.
     */
    override fun onDeleteClicked(addressData: AddressData, holder: EditAddressAdapter.EditAddressViewHolder) {
        val alertDialog = AlertDialog.Builder(this@MyAddressActivity)
        alertDialog.setMessage("Are you sure, you want to delete this address?")
        alertDialog.setTitle("Delete Address")
        alertDialog.setPositiveButton("Yes") { dialog, _ ->
            dialog.dismiss()
            deleteAddress(addressData, holder)
        }
        alertDialog.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
    /**
     * Only the address id is sent, and the local list changes only after the server confirms.
     */
    private fun deleteAddress(
        addressData: AddressData,
        holder: EditAddressAdapter.EditAddressViewHolder
    ) {
        showProgressDialog(this@MyAddressActivity)
        val jsonObject = JSONObject().apply {
            put(ADD_ID, addressData.addressId)

        }
        onNetworkPostMethod(
            DEL_ADDRESS_URL,
            jsonObject,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {

                    val resposne = Gson().fromJson(response.toString(), CommonSuccessResponse::class.java)

                    // A successful delete is signalled by "202", not the "200" used by the list
                    // request. Any other status falls through to the generic error toast.
                    if (resposne.status == "202") {
                        resposne.message?.let { Utility.showToast(it) }
                        // The entry is removed from data by value, but the row is notified by the
                        // holder's adapter position read when the response arrives, so both must
                        // still refer to the same entry.
                        addressAdapter!!.data.remove(addressData)
                        addressAdapter!!.notifyItemRemoved(holder.adapterPosition)

                        // Once the last address has been deleted, the list is replaced by the
                        // empty-state layout.
                        if (addressAdapter!!.data.size == 0)
                            showEmptyLayout()

                    } else {

                        Utility.showToast("Connection Error")
                    }
                    hideProgressDialog()

                }

                override fun onError(error: VolleyError) {
                    hideProgressDialog()
                    Utility.showToast("Connection Error")
                }
            }

        )
    }
    /**
     * Only RESULT_OK is handled, so a form closed without saving leaves the list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when {
                requestCode == EDITREQUESTCODE -> {
                    if (data != null) {
                        // The edit result must carry a Bundle under ADDRESS_EDITED holding the
                        // AddressData under ADDRESS; if either is missing, the !! throws.
                        val address = data.extras!!
                            .getBundle(ADDRESS_EDITED)!!
                            .getSerializable(ADDRESS) as AddressData
                        // For example, editing row 3 sets selectedPosition to 3, replaceData puts
                        // the returned address at index 3, and the value goes back to -1 so a
                        // stale result cannot overwrite a row.
                        if (selectedPosition != -1) {
                            addressAdapter?.replaceData(address, selectedPosition)
                            selectedPosition = -1
                        }
                    }
                }
                requestCode == ADDREQUESTCODE -> {
                    selectedPosition =-1
                    // Rows already present (say 2) mean the existing adapter is refreshed with
                    // getAddress(true). With 0 rows, for example after deleting every address,
                    // getAddress(false) builds a new adapter instead.
                    if (addressAdapter!!.data.size != 0) {
                        getAddress(true)
                    } else
                        getAddress(false)

                }
            }
        }
    }

    /**
     * Called when a fetch fails or returns nothing and after the last deletion. It only toggles
     * visibility and leaves the adapter's data as it is.
     */
    private fun showEmptyLayout() {
        no_address_layout.visibility = View.VISIBLE
        size_rec.visibility = View.GONE

    }
}
