package com.google.firebase.iid

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Stand-in for firebase-iid's FirebaseInstanceIdService: the versions in which it worked are not served
 * (in 21.1.0 it is an empty shell). Started with INSTANCE_ID_EVENT, which the host sends to the service
 * the manifest declares for it when a token is issued, it calls onTokenRefresh.
 */
open class FirebaseInstanceIdService : Service() {

    open fun onTokenRefresh() {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "com.google.firebase.INSTANCE_ID_EVENT") onTokenRefresh()
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
