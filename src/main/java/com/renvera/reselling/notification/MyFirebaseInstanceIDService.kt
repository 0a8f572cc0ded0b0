/*
 * Handles Firebase instance ID token refreshes by saving the new token under regId in private
 * ah_firebase preferences, passing it to sendRegistrationToServer, then broadcasting it. The
 * broadcast uses the action registrationComplete with the token in the extra token, and goes
 * through LocalBroadcastManager, so only receivers registered with it in this app get it.
 */
package com.renvera.reselling.notification

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class MyFirebaseInstanceIDService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()

        // The token is nullable; a null value is stored and broadcast as is, with no check.
        val refreshedToken = FirebaseInstanceId.getInstance().token
        storeRegIdInPref(refreshedToken)
        sendRegistrationToServer(refreshedToken)

        val registrationComplete = Intent("registrationComplete")
        registrationComplete.putExtra("token", refreshedToken)
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete)
    }

    private fun sendRegistrationToServer(refreshedToken: String?) {
        Log.e(TAG, "sendRegistrationToServer")
    }

    private fun storeRegIdInPref(token: String?) {
        val pref = applicationContext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("regId", token)
        // commit writes synchronously, so the token is saved before the broadcast goes out.
        editor.commit()
    }

    companion object {

        private val TAG = MyFirebaseInstanceIDService::class.java.simpleName
    }

}
