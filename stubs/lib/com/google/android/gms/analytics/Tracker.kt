package com.google.android.gms.analytics

import android.util.Log

/**
 * Plain stand-in for Google Analytics' Tracker (com.google.android.gms.analytics): no served
 * version runs here (BUILD-NOTES). A sent hit is logged with android.util.Log, together with the
 * screen name set last, and kept nowhere; nothing leaves the machine.
 */
class Tracker internal constructor(private val trackingId: String) {

    private var screenName: String? = null

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    fun send(params: Map<String, String>) {
        Log.i(GoogleAnalytics.LOG_TAG, "hit tracker=$trackingId screen=$screenName $params")
    }
}
