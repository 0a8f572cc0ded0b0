/*
 * Maps one Gson-parsed login entry: account status, type and user id, each nullable.
 */
package com.renvera.reselling.beans.login

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("account_status")
    var accountStatus: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("user_id")
    var userId: String?
)
