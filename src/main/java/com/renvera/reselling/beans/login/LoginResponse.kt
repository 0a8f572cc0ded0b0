/*
 * Wraps the login reply: a status string and a nullable list of LoginData entries.
 */
package com.renvera.reselling.beans.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("data")
    var data: List<LoginData>?,
    @SerializedName("status")
    var status: String?
)
