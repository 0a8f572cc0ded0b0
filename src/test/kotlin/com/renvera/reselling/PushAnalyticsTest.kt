/*
 * Checks how push messages and analytics hits are handled. The first test follows a token into the
 * ah_firebase preferences and a local broadcast, and then checks what Main does on start. On
 * start, Main must log its subscription with that token, clear existing notifications and answer
 * push broadcasts with a toast. The second test calls MyApplication's tracking methods and reads
 * the hits that the analytics class writes to the log under the GAv4-stub tag.
 */
package com.renvera.reselling

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.iid.FirebaseInstanceId
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.application.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class PushAnalyticsTest : ShopTest() {
    @Test
    fun `J22 an issued token is stored and broadcast, Main subscribes with it and clears notifications, a push message shows`() {
        login("9130000001")
        val pref = app.getSharedPreferences("ah_firebase", 0)
        // Clears the preferences so that the stored regId must come from this token issue and not
        // from an earlier test.
        pref.edit().clear().commit()
        var sent: Intent? = null
        // The receiver is registered before the token is issued, so the registrationComplete
        // broadcast cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { sent = intent }
        }, IntentFilter("registrationComplete"))
        Host.issueToken()
        // The token is read back from the instance, and it must match both the stored regId and
        // the broadcast's token extra.
        val token = FirebaseInstanceId.getInstance().token!!
        assertEquals(token, pref.getString("regId", null))
        waitUntil { sent != null }
        assertEquals(token, sent!!.getStringExtra("token"))

        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts a notification before Main starts, so that clearing it on start shows up as a
        // count of 0.
        notifications.notify(7, NotificationCompat.Builder(app, "shop").setSmallIcon(R.drawable.crop_square).setContentText("Sale").build())
        // Clears the log so the subscription line found below can only come from this Main.
        ShadowLog.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, shadowOf(notifications).size())
        // The absence of the No Id toast shows that Main found the stored token.
        assertFalse(ShadowToast.showedToast("No Id "))
        assertTrue(ShadowLog.getLogs().any { it.msg == "Push Notification Subscribed: $token" })
        // Counts the toasts caused by one message, whichever Mains answer it.
        var shown = ShadowToast.shownToastCount()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("pushNotification").putExtra("message", "Sale starts at noon"))
        waitForToast("Sale starts at noon")
        settle()
        val once = ShadowToast.shownToastCount() - shown // Mains left resumed by other tests answer too
        // After pause and resume, one message must still cause the same number of toasts. The
        // count would grow if each resume added a receiver without removing the previous one.
        main.pause().resume() // as on a return from the cart
        shown = ShadowToast.shownToastCount()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("pushNotification").putExtra("message", "Back in stock"))
        waitForToast("Back in stock")
        settle()
        assertEquals(once, ShadowToast.shownToastCount() - shown)
    }

    @Test
    fun `J23 screen views, events and exceptions are sent as hits, a null exception is not`() {
        // The application instance exists because ShopTest started the host before this test.
        val application = MyApplication.getInstance()!!
        ShadowLog.clear()
        application.trackScreenView("Cart")
        application.trackEvent("Catalogue", "share", "101")
        application.trackException(IllegalStateException("boom"))
        // Four tracking calls are made, but the null exception must send no hit, so only three are
        // expected.
        application.trackException(null)
        // Only lines starting with hit are counted, which leaves out other lines under the tag,
        // such as the dispatchLocalHits message.
        val hits = ShadowLog.getLogsForTag("GAv4-stub").map { it.msg }.filter { it.startsWith("hit") }
        assertEquals(3, hits.size)
        assertTrue(hits[0], hits[0].contains("screen=Cart {hitType=screenview}"))
        assertTrue(hits[1], hits[1].contains("{hitType=event, category=Catalogue, action=share, label=101}"))
        // The exception's description names its class and the place it was thrown, which is this
        // test file.
        assertTrue(hits[2], hits[2].contains("hitType=exception, description=IllegalStateException (@PushAnalyticsTest:"))
        assertTrue(hits[2], hits[2].contains("fatal=false"))
    }
}
