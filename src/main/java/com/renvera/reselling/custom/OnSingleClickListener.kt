/*
 * Base click listener that drops any click arriving within 600 ms of the previous one and passes
 * only the others to onSingleClick.
 */
package com.renvera.reselling.custom

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {

    private var mLastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = SystemClock.uptimeMillis()
        val elapsedTime = currentTime - mLastClickTime
        // The time is saved even for dropped clicks, so tapping steadily every 500 ms keeps every
        // tap after the first one dropped.
        mLastClickTime = currentTime
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return
        }
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View?)

    companion object {
        // Clicks closer together than this many milliseconds are ignored
        private const val MIN_CLICK_INTERVAL = 600L
    }
}
