/*
 * Gson model for the walkthrough response, whose walkThroughData list is read from the JSON key
 * userData.
 */
package com.renvera.reselling.beans.splash

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalkThroughResponse (
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("userData")
    var walkThroughData: List<WalkThroughData>? = null
        ) : Serializable
