/*
 * Holds one wallet transaction as Gson reads it from JSON; each field is mapped from its
 * snake_case key and may be null.
 */
package com.renvera.reselling.beans.wallet

import com.google.gson.annotations.SerializedName

data class WalletData(
    @SerializedName("transaction_id")
    var transactionId: String?,
    @SerializedName("transaction_details")
    var transactionDetails: String?,
    @SerializedName("transaction_amount")
    var transactionAmount: String?,
    @SerializedName("transaction_type")
    var transactionType: String?

)
