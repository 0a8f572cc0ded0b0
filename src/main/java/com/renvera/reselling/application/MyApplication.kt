/*
 * Base application that sets up Google Analytics at startup and offers helpers that send screen
 * views, non-fatal exceptions and events through the APP tracker from AnalyticsApplication.
 * onCreate must run first, because it stores the static instance and calls
 * AnalyticsApplication.initialize. Each helper dereferences that instance and the tracker with !!,
 * so a null at either point throws.
 */
package com.renvera.reselling.application

import android.app.Application
import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.StandardExceptionParser
import com.google.android.gms.analytics.Tracker

/**
 * Subclass of [Application].
 */
open class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this


        AnalyticsApplication.initialize(this)
        // Looks up the APP tracker once at startup, and the returned value is discarded.
        AnalyticsApplication.instance!![AnalyticsApplication.Target.APP]

    }

    @Synchronized
    fun getGoogleAnalyticsTracker(): Tracker? {
        return AnalyticsApplication.instance!![AnalyticsApplication.Target.APP]
    }

    fun trackScreenView(screenName: String?) {
        val t = getGoogleAnalyticsTracker()!!
        t.setScreenName(screenName)


        t.send(HitBuilders.ScreenViewBuilder().build())
        // Pushes queued hits out now instead of waiting for the next scheduled dispatch, so the
        // screen view leaves the device promptly.
        GoogleAnalytics.getInstance(this).dispatchLocalHits()
    }

    /**
     * A null exception is ignored. Any other is sent as non-fatal, with a description built from
     * the current thread name and the exception.
     */
    fun trackException(e: Exception?) {
        if (e != null) {
            val t = getGoogleAnalyticsTracker()!!

            t.send(HitBuilders.ExceptionBuilder()
                    .setDescription(
                            StandardExceptionParser(this, null)
                                    .getDescription(Thread.currentThread().name, e))
                    .setFatal(false)
                    .build())
        }
    }

    fun trackEvent(category: String?, action: String?, label: String?) {
        val t = getGoogleAnalyticsTracker()!!

        t.send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build())
    }

    companion object {

        /**
         * Log or request TAG
         */
        val TAG = MyApplication::class.java.simpleName


        private var instance: MyApplication? = null

        @Synchronized
        fun getInstance(): MyApplication? {
            return instance
        }
    }
}
