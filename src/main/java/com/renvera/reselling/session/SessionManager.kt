package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

/**
 * The logged-in flag, kept in its own SharedPreferences file so it survives a restart. False until
 * the login screen calls setLogin(true); logout clears it.
 */
class SessionManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    val isLoggedIn: Boolean
        get() = preferences.getBoolean(KEY_IS_LOGGED_IN, false)

    fun setLogin(isLoggedIn: Boolean) {
        preferences.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply()
    }

    /**
     * Removes everything this session holds; returns whether the removal was written.
     */
    fun clearSession(): Boolean {
        return preferences.edit().clear().commit()
    }

    companion object {
        private const val PREF_NAME = "session_manager"
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
    }
}
