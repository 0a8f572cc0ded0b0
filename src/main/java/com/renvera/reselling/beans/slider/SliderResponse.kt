/*
 * Pairs a status string with the Slider list read from the "userData" key.
 */
package com.renvera.reselling.beans.slider

import com.google.gson.annotations.SerializedName

data class SliderResponse(
    @SerializedName("status")
    var status: String?,
    @SerializedName("userData")
    var userData: List<Slider>?
)
