package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

/**
 * The customer's mobile number, kept in its own SharedPreferences file so it survives a restart.
 */
class PhoneSession(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var phoneNO: String?
        get() = preferences.getString(KEY_PHONE_NO, null)
        set(value) {
            preferences.edit().putString(KEY_PHONE_NO, value).apply()
        }

    /**
     * Removes everything this session holds; returns whether the removal was written.
     */
    fun clearSession(): Boolean {
        return preferences.edit().clear().commit()
    }

    companion object {
        private const val PREF_NAME = "phone_session"
        private const val KEY_PHONE_NO = "phone_no"
    }
}
