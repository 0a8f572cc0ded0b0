/*
 * Gson fills these nullable strings from a JSON reply's message, status, wallet and order keys.
 */
package com.renvera.reselling.beans

import com.google.gson.annotations.SerializedName

data class CommonSuccessResponse(
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("wallet_data")
    var walletData: String?,
    @SerializedName("total_wallet_amount")
    var totalWalletAmount: String?,
    @SerializedName("order_id")
    var orderId: String?
)
