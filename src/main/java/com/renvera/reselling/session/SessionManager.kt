package com.renvera.reselling.session

import android.content.Context

/**
 * The logged-in flag. False until the login screen calls setLogin(true); logout clears it.
 */
class SessionManager(context: Context) : PreferenceSession(context, "session_manager") {

    val isLoggedIn: Boolean
        get() = preferences.getBoolean(KEY_IS_LOGGED_IN, false)

    fun setLogin(isLoggedIn: Boolean) {
        preferences.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply()
    }

    companion object {
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
    }
}
