/*
 * Wraps a wallet reply: a status, the list of WalletData transactions, and the wallet total kept
 * as text.
 */
package com.renvera.reselling.beans.wallet

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("status")
    var status: String?,
    @SerializedName("wallet_data")
    var walletData: List<WalletData>?,
    @SerializedName("total_wallet_amount")
    var totalWalletAmount: String?
)
