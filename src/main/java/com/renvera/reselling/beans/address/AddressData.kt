package com.renvera.reselling.beans.address

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One saved delivery address. Gson fills it from the keys below and leaves a missing key null; the
 * edit screen writes the fields back before sending the object on, so they are mutable.
 */
data class AddressData(
        @SerializedName("address_id")
        var addressId: String? = null,
        @SerializedName("cus_name")
        var cusName: String? = null,
        @SerializedName("mobile_number")
        var mobileNumber: String? = null,
        @SerializedName("add_l1")
        var addL1: String? = null,
        @SerializedName("add_l2")
        var addL2: String? = null,
        @SerializedName("landmark")
        var landmark: String? = null,
        @SerializedName("pin")
        var pin: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("state")
        var state: String? = null
) : Serializable
