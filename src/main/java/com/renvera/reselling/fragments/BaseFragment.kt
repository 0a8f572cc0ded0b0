/*
 * An abstract base for fragments: onCreate builds eight session helpers on the application context
 * plus one progress dialog on the fragment's context, and subclasses reuse them.
 * showProgressDialog and hideProgressDialog toggle that single dialog, so calls made before
 * onCreate are swallowed or ignored. The two network methods wrap a URL in a Volley
 * JsonObjectRequest, queue it through AppController, and pass the parsed object or the error to
 * the caller's NetworkListener.
 */
package com.renvera.reselling.fragments

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.renvera.reselling.application.AppController
import com.renvera.reselling.custom.TransparentProgressDialog
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.interfaces.OnBackPressedFragment
import com.renvera.reselling.session.CODSession
import com.renvera.reselling.session.ContactSession
import com.renvera.reselling.session.CustomerSession
import com.renvera.reselling.session.MessageSession
import com.renvera.reselling.session.NameSession
import com.renvera.reselling.session.PhoneSession
import com.renvera.reselling.session.SessionManager
import com.renvera.reselling.session.ShipmentSession

import org.json.JSONObject

abstract class BaseFragment : Fragment(), OnBackPressedFragment {

    private var mRootView: View? = null

    /**
     * Null until onCreate runs, so subclasses should read these session fields only after it.
     */
    var sessionManager: SessionManager? = null
    var phoneSession: PhoneSession? = null
    var nameSession: NameSession? = null
    var contactSession: ContactSession? = null
    var customerSession: CustomerSession? = null
    var messageSession: MessageSession? = null
    var shipmentSession: ShipmentSession? = null
    var codSession: CODSession? = null
    private var mIsInitData: Boolean = false
    private var mProgressDialog: TransparentProgressDialog? = null

    /**
     * Sessions get the application context so they do not hold the activity; the dialog uses the
     * fragment's own context, which context!! requires to be attached, as it is during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codSession = CODSession(AppController.applicationContext())
        contactSession = ContactSession(AppController.applicationContext())
        customerSession = CustomerSession(AppController.applicationContext())
        messageSession = MessageSession(AppController.applicationContext())
        nameSession = NameSession(AppController.applicationContext())
        phoneSession = PhoneSession(AppController.applicationContext())
        sessionManager = SessionManager(AppController.applicationContext())
        shipmentSession = ShipmentSession(AppController.applicationContext())
        mProgressDialog = TransparentProgressDialog(context!!)
    }

    fun showProgressDialog(context: Context?) {
        // Any failure is printed and swallowed, including the NullPointerException from !! when
        // onCreate has not run, or a window error raised by show.
        try {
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
        // The null check covers calls made before onCreate, and isShowing limits dismiss to a
        // dialog that is visible.
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    fun onNetworkPostMethod(url: String, jsonObject: JSONObject, networkListener: NetworkListener) {
        // The JSON object becomes the request body; a response that does not parse as a JSON
        // object reaches onError rather than onSuccess.
        val request = JsonObjectRequest(Request.Method.POST,
                url,
                jsonObject, Response.Listener { response: JSONObject ->
            networkListener.onSuccess(response)
        }, Response.ErrorListener { error: VolleyError ->
            networkListener.onError(error)
        })
        // Throws if getInstance returns null; otherwise the request is sent asynchronously and the
        // listener fires later.
        AppController.getInstance()!!.addToRequestQueue(request)
    }

    fun onNetworkGetMethod(url: String, networkListener: NetworkListener) {
        // A null body means only the URL carries parameters for this GET.
        val request = JsonObjectRequest(Request.Method.GET,
                url,
                null, Response.Listener { response: JSONObject ->
            networkListener.onSuccess(response)
        }, Response.ErrorListener { error: VolleyError ->
            networkListener.onError(error)
        })
        AppController.getInstance()!!.addToRequestQueue(request)
    }
}
