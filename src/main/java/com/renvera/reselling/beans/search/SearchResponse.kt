/*
 * Gson reply wrapping a nullable PicData list with its status and message strings.
 */
package com.renvera.reselling.beans.search

import com.google.gson.annotations.SerializedName

data class SearchResponse(
      @SerializedName("picData")
        var picData: List<PicData>?,
      @SerializedName("status")
        var status: String?,
      @SerializedName("message")
      var message: String?
)
