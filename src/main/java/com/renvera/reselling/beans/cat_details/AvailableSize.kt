/*
 * Holds one catalog size option that Gson fills from snake_case JSON keys.
 */
package com.renvera.reselling.beans.cat_details

import com.google.gson.annotations.SerializedName

data class AvailableSize(
    @SerializedName("catalog_id")
    var catalogId: String?,
    @SerializedName("psa_id")
    var psaId: String?,
    @SerializedName("size")
    var size: String?
    )
