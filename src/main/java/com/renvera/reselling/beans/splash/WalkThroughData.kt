/*
 * Gson model for a single walkthrough entry, holding a nullable id and image URL.
 */
package com.renvera.reselling.beans.splash

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalkThroughData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("img_url")
    var imgUrl: String? = null
) : Serializable
