/*
 * Checks the name, e-mail and mobile fields in that order and reports only the first empty one per
 * tap. When all three are filled, it posts them to LOGIN_URL. On status "200" it stores the
 * returned user id, the name and the mobile in the session objects, marks the session as logged
 * in, and replaces itself with MainActivity.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.beans.login.LoginResponse
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivityLoginBinding
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import org.json.JSONObject

/**
 * Registers the reseller with name, e-mail and mobile (userRegistration); the same mobile again
 * logs in as the same user. In the layout, email holds the name, email_id the e-mail and shiv the
 * mobile number.
 */
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.btn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (binding.email.text.toString().trim() == "") {
                    Utility.showToast("Please enter your name")
                } else if (binding.emailId.text.toString().trim() == "") {
                    Utility.showToast("Please enter your email")
                } else if (binding.shiv.text.toString().trim() == "") {
                    Utility.showToast("Please enter your mobile number")
                } else {
                    login()
                }
            }
        })
    }

    private fun login() {
        showProgressDialog(this)
        // Name and mobile are read once here, so the session stores exactly the values that were
        // sent, even if the fields are edited while the request runs.
        val name = binding.email.text.toString().trim()
        val mobile = binding.shiv.text.toString().trim()
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_NAME, name)
        jsonObject.put(Constants.KEY_EMAIL, binding.emailId.text.toString().trim())
        jsonObject.put(Constants.KEY_PHONE, mobile)
        onNetworkPostMethod(Constants.LOGIN_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                hideProgressDialog()
                val loginResponse = Gson().fromJson(response.toString(), LoginResponse::class.java)
                if (loginResponse.status == "200") {
                    // On "200", data must hold at least one entry with a user id. The !! calls and
                    // index 0 throw otherwise.
                    customerSession!!.customerID = loginResponse.data!![0].userId!!
                    nameSession!!.name = name
                    phoneSession!!.phoneNO = mobile
                    // The logged-in flag is set after the id, name and phone, so it is raised only
                    // once all three are stored.
                    sessionManager!!.setLogin(true)
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    // finish takes the login screen off the back stack, so pressing Back in
                    // MainActivity does not return here.
                    finish()
                } else {
                    Utility.showToast("Something went wrong! Please try again")
                }
            }

            override fun onError(error: VolleyError) {
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }
}
