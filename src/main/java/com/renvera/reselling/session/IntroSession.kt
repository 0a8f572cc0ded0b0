package com.renvera.reselling.session

import android.content.Context

/**
 * Whether the intro walkthrough is still to be shown. It is true on a fresh install and stays
 * false once setFirstTime(false) is written; logout does not clear it.
 */
class IntroSession(context: Context) : PreferenceSession(context, "intro_session") {

    val isFirstTime: Boolean
        get() = preferences.getBoolean(KEY_FIRST_TIME, true)

    fun setFirstTime(isFirstTime: Boolean) {
        preferences.edit().putBoolean(KEY_FIRST_TIME, isFirstTime).apply()
    }

    companion object {
        private const val KEY_FIRST_TIME = "is_first_time"
    }
}
