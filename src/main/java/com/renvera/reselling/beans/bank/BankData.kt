package com.renvera.reselling.beans.bank

import com.google.gson.annotations.SerializedName

/**
 * The reseller's saved bank details; any field may be null when the key is absent.
 */
data class BankData(
    @SerializedName("holder_name")
    var holderName: String?,
    @SerializedName("account_no")
    var accountNo: String?,
    @SerializedName("bank_name")
    var bankName: String?,
    @SerializedName("ifsc")
    var ifsc: String?
)
