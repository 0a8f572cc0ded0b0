package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

/**
 * The logged-in customer's id, kept in its own SharedPreferences file so it survives a restart.
 */
class CustomerSession(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var customerID: String?
        get() = preferences.getString(KEY_CUSTOMER_ID, null)
        set(value) {
            preferences.edit().putString(KEY_CUSTOMER_ID, value).apply()
        }

    /**
     * Removes everything this session holds; returns whether the removal was written.
     */
    fun clearSession(): Boolean {
        return preferences.edit().clear().commit()
    }

    companion object {
        private const val PREF_NAME = "customer_session"
        private const val KEY_CUSTOMER_ID = "customer_id"
    }
}
