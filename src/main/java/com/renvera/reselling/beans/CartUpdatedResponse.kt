/*
 * Gson fills message and status from JSON; absent keys stay null.
 */
package com.renvera.reselling.beans

import com.google.gson.annotations.SerializedName

data class CartUpdatedResponse(
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: String?
)
