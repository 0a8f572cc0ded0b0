/*
 * Gson model of an address reply: a nullable AddressData list and a status string.
 */
package com.renvera.reselling.beans.address

import com.google.gson.annotations.SerializedName

data class AddressReponse(
        @SerializedName("address_data")
        var addressData: List<AddressData>?,
        @SerializedName("status")
        var status: String?
)
