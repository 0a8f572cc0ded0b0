/*
 * Gives every activity that extends it a shared set of session objects, one progress dialog and
 * helpers for opening links and sending JSON requests. Subclasses must call super.onCreate before
 * touching any session field or the dialog, because they all stay null until then. Requests go
 * through the application-wide Volley queue. Results come back only through the NetworkListener
 * passed in: a parsed JSONObject on success, or the Volley error on failure.
 */
package com.renvera.reselling.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.renvera.reselling.application.AppController
import com.renvera.reselling.custom.TransparentProgressDialog
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.session.CODSession
import com.renvera.reselling.session.ContactSession
import com.renvera.reselling.session.CustomerSession
import com.renvera.reselling.session.IntroSession
import com.renvera.reselling.session.MessageSession
import com.renvera.reselling.session.NameSession
import com.renvera.reselling.session.PhoneSession
import com.renvera.reselling.session.SessionManager
import com.renvera.reselling.session.ShipmentSession

import org.json.JSONObject

open abstract class BaseActivity : AppCompatActivity() {

  var sessionManager: SessionManager? = null
  var customerSession: CustomerSession? = null
  var introSession: IntroSession? = null
  var contactSession: ContactSession? = null
  var shipmentSession: ShipmentSession? = null
  var messageSession: MessageSession? = null
  var nameSession: NameSession? = null
  var phoneSession: PhoneSession? = null
  var codSession: CODSession? = null

  private var mProgressDialog: TransparentProgressDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Sessions are built from the application context rather than this activity, so they hold no
    // reference that would keep the activity alive.
    codSession = CODSession(AppController.applicationContext())
    contactSession = ContactSession(AppController.applicationContext())
    customerSession = CustomerSession(AppController.applicationContext())
    messageSession = MessageSession(AppController.applicationContext())
    nameSession = NameSession(AppController.applicationContext())
    phoneSession = PhoneSession(AppController.applicationContext())
    sessionManager = SessionManager(AppController.applicationContext())
    shipmentSession = ShipmentSession(AppController.applicationContext())
    introSession = IntroSession(AppController.applicationContext())

    // The dialog is tied to this activity, created once per onCreate and reused by every show and
    // hide call.
    mProgressDialog = TransparentProgressDialog(this)
  }

  //These two methods are used to show and hide the progress dialog
  fun showProgressDialog(context: Context) {
    // Any exception from showing the dialog is printed and swallowed, so callers carry on without
    // a dialog instead of crashing.
    try {
      // Non-cancelable means the back button cannot close it; only hideProgressDialog does.
      mProgressDialog!!.setCancelable(false)
      mProgressDialog!!.show()
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    } catch (e: RuntimeException) {
      e.printStackTrace()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun hideProgressDialog() {
    // The null check allows calls before onCreate. The isShowing check makes repeated hides
    // harmless.
    if (mProgressDialog != null) {
      if (mProgressDialog!!.isShowing) {
        mProgressDialog!!.dismiss()
      }
    }
  }

  fun socialShare(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Pinning the package means only that browser may handle the link. If it is absent,
    // startActivity throws ActivityNotFoundException to the caller.
    intent.setPackage("com.android.chrome")
    startActivity(intent)
  }

  fun onNetworkPostMethod ( url: String, jsonObject: JSONObject, networkListener: NetworkListener) {
    // The given JSON object is sent as the request body. Volley delivers either callback on the
    // main thread.
    val jsonObjectReq = JsonObjectRequest ( Request.Method.POST, url, jsonObject, Response.Listener { response ->
      networkListener.onSuccess(response)
    }, Response.ErrorListener { error ->
      networkListener.onError(error)
    } )

    // Adding request to request queue
    AppController.getInstance()!!.addToRequestQueue(jsonObjectReq)
  }

  fun onNetworkGetMethod (url: String, networkListener: NetworkListener) {
    // A null body makes this a plain GET. The response must still parse as a JSON object,
    // otherwise onError receives a parse error.
    val jsonObjectReq = JsonObjectRequest ( Request.Method.GET, url, null, Response.Listener { response ->
      networkListener.onSuccess(response)
    }, Response.ErrorListener { error ->
      networkListener.onError(error)
    } )

    // Adding request to request queue
    AppController.getInstance()!!.addToRequestQueue(jsonObjectReq)
  }
}
