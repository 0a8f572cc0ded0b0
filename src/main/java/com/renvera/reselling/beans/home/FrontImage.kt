/*
 * Gson holds one nullable thumbnail path taken from the thumb_img_dest key.
 */
package com.renvera.reselling.beans.home

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FrontImage(
    @SerializedName("thumb_img_dest")
    var thumbImgDest: String?
): Serializable
