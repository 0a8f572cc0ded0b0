package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

/**
 * The shipment charge last sent by the server, kept in its own SharedPreferences file so it
 * survives a restart. The property keeps the spelling its callers use.
 */
class ShipmentSession(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var sipmentCharge: String?
        get() = preferences.getString(KEY_SHIPMENT_CHARGE, null)
        set(value) {
            preferences.edit().putString(KEY_SHIPMENT_CHARGE, value).apply()
        }

    /**
     * Removes everything this session holds; returns whether the removal was written.
     */
    fun clearSession(): Boolean {
        return preferences.edit().clear().commit()
    }

    companion object {
        private const val PREF_NAME = "shipment_session"
        private const val KEY_SHIPMENT_CHARGE = "shipment_charge"
    }
}
