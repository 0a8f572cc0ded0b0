/*
 * Lets any screen clear the app's notifications in one stateless call, by fetching the system
 * NotificationManager from the given Context.
 */
package com.renvera.reselling.notification

import android.app.NotificationManager
import android.content.Context

object NotificationUtils {

    /**
     * Cancels every notification this app has shown.
     */
    fun clearNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }
}
