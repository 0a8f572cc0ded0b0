package com.google.android.gms.analytics

import android.content.Context
import android.util.Log

/**
 * Plain stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics): no served
 * version runs here (BUILD-NOTES). Only what MyApplication and AnalyticsApplication call. Hits are
 * logged with android.util.Log and kept nowhere; nothing leaves the machine.
 */
class GoogleAnalytics private constructor() {

    fun newTracker(trackingId: String): Tracker = Tracker(trackingId)

    /** Hits are logged when sent, so none are ever queued. */
    fun dispatchLocalHits() {
        Log.d(LOG_TAG, "dispatchLocalHits: nothing queued")
    }

    companion object {
        internal const val LOG_TAG = "GAv4-stub"

        private var instance: GoogleAnalytics? = null

        @Synchronized
        fun getInstance(context: Context): GoogleAnalytics {
            if (instance == null) {
                instance = GoogleAnalytics()
            }
            return instance!!
        }
    }
}
