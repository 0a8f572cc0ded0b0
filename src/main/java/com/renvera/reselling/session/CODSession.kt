package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

/**
 * The cash-on-delivery charge last sent by the server, kept in its own SharedPreferences file so
 * it survives a restart.
 */
class CODSession(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var codCharge: String?
        get() = preferences.getString(KEY_COD_CHARGE, null)
        set(value) {
            preferences.edit().putString(KEY_COD_CHARGE, value).apply()
        }

    companion object {
        private const val PREF_NAME = "cod_session"
        private const val KEY_COD_CHARGE = "cod_charge"
    }
}
