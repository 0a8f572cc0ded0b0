package com.renvera.reselling.application

import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

/**
 * Keeps one analytics [Tracker] per [Target], created on its first request. MyApplication calls
 * initialize in onCreate, then gets trackers through instance[Target.APP]; instance stays null
 * until initialize has run.
 */
class AnalyticsApplication private constructor(private val context: Context) {

    enum class Target {
        APP
    }

    private val trackers = HashMap<Target, Tracker>()

    @Synchronized
    operator fun get(target: Target): Tracker? {
        return trackers.getOrPut(target) {
            when (target) {
                Target.APP -> GoogleAnalytics.getInstance(context).newTracker(TRACKING_ID)
            }
        }
    }

    companion object {

        // No tracking id is configured: the analytics stand-in in stubs/lib only logs hits.
        private const val TRACKING_ID = ""

        var instance: AnalyticsApplication? = null
            private set

        @Synchronized
        fun initialize(context: Context) {
            instance = AnalyticsApplication(context.applicationContext)
        }
    }
}
