package com.renvera.reselling.beans.bank

import com.google.gson.annotations.SerializedName

/**
 * Reply of allResellerOBankDetails: bank_data on "200", message on "400" (none saved).
 */
data class BankDetailsResponse(
    @SerializedName("status")
    var status: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("bank_data")
    var bankData: BankData?
)
