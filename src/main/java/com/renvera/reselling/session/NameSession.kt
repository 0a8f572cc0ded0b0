package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

/**
 * The customer's name, kept in its own SharedPreferences file so it survives a restart.
 */
class NameSession(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var name: String?
        get() = preferences.getString(KEY_NAME, null)
        set(value) {
            preferences.edit().putString(KEY_NAME, value).apply()
        }

    /**
     * Removes everything this session holds; returns whether the removal was written.
     */
    fun clearSession(): Boolean {
        return preferences.edit().clear().commit()
    }

    companion object {
        private const val PREF_NAME = "name_session"
        private const val KEY_NAME = "name"
    }
}
