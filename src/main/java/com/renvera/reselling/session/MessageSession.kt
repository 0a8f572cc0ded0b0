package com.renvera.reselling.session

import android.content.Context
import android.content.SharedPreferences

/**
 * A SharedPreferences file of its own that logout clears; nothing else reads or writes it yet.
 */
class MessageSession(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Removes everything this session holds; returns whether the removal was written.
     */
    fun clearSession(): Boolean {
        return preferences.edit().clear().commit()
    }

    companion object {
        private const val PREF_NAME = "message_session"
    }
}
