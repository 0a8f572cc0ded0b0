/*
 * The thumbImgDest property here holds the value of the original_img_dest key.
 */
package com.renvera.reselling.beans.home

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShareImage(
    @SerializedName("original_img_dest")
    var thumbImgDest: String?
): Serializable
