package com.renvera.reselling

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.application.MyApplication
import com.renvera.reselling.notification.MyFirebaseInstanceIDService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class PushAnalyticsTest : ShopTest() {
    @Test
    fun `J22 Main clears notifications, a token refresh is stored and broadcast, a push message shows`() {
        // firebase-iid keeps its token store in a static: made anew here, on this test's app
        FirebaseApp.clearInstancesForTest()
        FirebaseInstanceId.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        FirebaseInstanceId.getInstance()
        login("9130000001")
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.notify(7, NotificationCompat.Builder(app, "shop").setSmallIcon(R.drawable.crop_square).setContentText("Sale").build())
        launch(MainActivity::class.java)
        assertEquals(0, shadowOf(notifications).size())
        assertTrue(ShadowToast.showedToast("No Id ")) // no reg id stored yet
        val firebase = app.getSharedPreferences("com.google.android.gms.appid", 0)
        // the token Firebase holds, where firebase-iid keeps it for the default sender
        firebase.edit().putString("|T|000000000000|*", "push-token-1").commit()
        var sent: Intent? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { sent = intent }
        }, IntentFilter("registrationComplete"))
        Robolectric.buildService(MyFirebaseInstanceIDService::class.java).create().get().onTokenRefresh()
        assertEquals("push-token-1", app.getSharedPreferences("ah_firebase", 0).getString("regId", null))
        waitUntil { sent != null }
        assertEquals("push-token-1", sent!!.getStringExtra("token"))
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("pushNotification").putExtra("message", "Sale starts at noon"))
        waitForToast("Sale starts at noon")
    }

    @Test
    fun `J23 screen views, events and exceptions are sent as hits, a null exception is not`() {
        val application = MyApplication.getInstance()!!
        ShadowLog.clear()
        application.trackScreenView("Cart")
        application.trackEvent("Catalogue", "share", "101")
        application.trackException(IllegalStateException("boom"))
        application.trackException(null)
        val hits = ShadowLog.getLogsForTag("GAv4-stub").map { it.msg }.filter { it.startsWith("hit") }
        assertEquals(3, hits.size)
        assertTrue(hits[0], hits[0].contains("screen=Cart {hitType=screenview}"))
        assertTrue(hits[1], hits[1].contains("{hitType=event, category=Catalogue, action=share, label=101}"))
        assertTrue(hits[2], hits[2].contains("hitType=exception, description=IllegalStateException (@PushAnalyticsTest:"))
        assertTrue(hits[2], hits[2].contains("fatal=false"))
    }
}
