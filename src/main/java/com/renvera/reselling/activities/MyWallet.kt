/*
 * Shows the customer's wallet: the total balance in the collapsing header and a list of wallet
 * entries below it. onCreate sets up the toolbar, whose back arrow closes the screen, and the
 * list, then calls getWallet once. getWallet posts the customer ID, parses the reply with Gson
 * into WalletResponse, and fills both the balance text and the list from it.
 */
package com.renvera.reselling.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.adapters.WalletAdapter
import com.renvera.reselling.beans.wallet.WalletResponse
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import org.json.JSONObject

class MyWallet : BaseActivity() {
    var linearLayoutManager: LinearLayoutManager? = null
    var walletAdapter: WalletAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wallet)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })
        // Hide the title while the toolbar is expanded
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setExpandedTitleColor(Color.TRANSPARENT)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_v).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_v).itemAnimator = DefaultItemAnimator()
        getWallet()
    }

    /**
     * Shows the progress dialog for one request and hides it after each handled status and on a
     * network error.
     */
    fun getWallet() {
        showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        onNetworkPostMethod(Constants.WALLET_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                val responseData = Gson().fromJson(response.toString(), WalletResponse::class.java)
                val status = responseData.status
                // Status "200" shows the total after the rupee sign; for example, a total of 150
                // reads "₹ 150".
                if (status == "200") {
                    findViewById<TextView>(R.id.mwb).text = "\u20B9 " +responseData.totalWalletAmount
                    val data = responseData.walletData
                    if (data!!.isNotEmpty()) {
                        // A new adapter is set on each call, so calling getWallet again replaces
                        // the list rather than appending to it.
                        walletAdapter = WalletAdapter(this@MyWallet, data)
                        findViewById<RecyclerView>(R.id.recycler_v).adapter = walletAdapter
                        findViewById<RecyclerView>(R.id.recycler_v).visibility = View.VISIBLE
                    } else {
                        // With no entries, only the list is hidden; the balance set above stays
                        // visible.
                        findViewById<RecyclerView>(R.id.recycler_v).visibility = View.GONE
                    }
                } else if (status == "400") {
                    findViewById<TextView>(R.id.mwb).text = "\u20B9 0"
                    findViewById<RecyclerView>(R.id.recycler_v).visibility = View.GONE
                } else {
                    // Any other status leaves the header and the list as they were and only shows
                    // a toast.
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
}
