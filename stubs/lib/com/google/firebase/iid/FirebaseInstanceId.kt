package com.google.firebase.iid

import android.content.Context
import com.google.firebase.FirebaseApp
import java.util.UUID

/**
 * Stand-in for firebase-iid's FirebaseInstanceId: the push service that issues tokens can't be had
 * here, so the token is an id made once on this device and kept in its preferences.
 */
class FirebaseInstanceId private constructor(private val context: Context) {

    val token: String?
        get() {
            val store = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE)
            return store.getString("token", null)
                ?: UUID.randomUUID().toString().also { store.edit().putString("token", it).apply() }
        }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseInstanceId = FirebaseInstanceId(FirebaseApp.getInstance().applicationContext)
    }
}
