/*
 * Gson model of the home content reply, carrying the charges, status, paging offset and a list of
 * UserData entries, with every field nullable.
 */
package com.renvera.reselling.beans.home

import com.google.gson.annotations.SerializedName

data class HomeContentResponse(
    @SerializedName("cod_charge")
    var codCharge: String?,
    @SerializedName("new_offset")
    var newOffset: Int?,
    @SerializedName("shipment_charge")
    var shipmentCharge: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("userData")
    var userData: List<UserData>?
)
