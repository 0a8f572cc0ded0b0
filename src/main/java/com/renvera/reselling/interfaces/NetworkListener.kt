/*
 * Result callback pair for a Volley request: a JSON object on success, a VolleyError otherwise.
 */
package com.renvera.reselling.interfaces

import com.android.volley.VolleyError

import org.json.JSONObject

interface NetworkListener {
    fun onSuccess(response: JSONObject)
    fun onError(error: VolleyError)
}
