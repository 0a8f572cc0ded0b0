package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A session kept in a SharedPreferences file of its own, so it survives a restart.
 */
abstract class PreferenceSession(context: Context, name: String) {

    protected val preferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Removes everything this session holds; returns whether the removal was written.
     */
    fun clearSession(): Boolean {
        return preferences.edit().clear().commit()
    }

    /**
     * A string kept under [key]; null until written.
     */
    protected fun stringValue(key: String) = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = preferences.getString(key, null)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            preferences.edit().putString(key, value).apply()
        }
    }
}
