/*
 * Shows the outcome of an order, using the "order_id" and "order_status" extras. A status of 2
 * switches the screen to failure text and hides the order id. The button and the back key both
 * open MainActivity and close this screen.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renvera.reselling.R
import com.renvera.reselling.custom.OnSingleClickListener
import kotlinx.android.synthetic.main.activity_thanks.*

class ThanksActivity : BaseActivity() {

    private var order_id: String? = null
    // Bundle.getInt returns 0 for a missing key, and only the value 2 changes the screen.
    private var order_status: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thanks)
        if (intent != null && intent.extras != null) {
            order_id = intent.extras!!.getString("order_id")
            order_status = intent.extras!!.getInt("order_status")
        }


        // If order_id is null, the text shows the word "null".
        t3.text = "Your Order ID is $order_id"

        if(order_status == 2){
            t3.visibility = View.GONE
            t1.text = "Try Again !"
            t2.text = "Transaction Failed "
        }


        btn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                clickEvent()
            }
        })
    }

    // super is not called, so back never returns to the previous screen.
    override fun onBackPressed() {
        clickEvent()
    }

    private fun clickEvent() {
        // Starts a new MainActivity with no flags.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
