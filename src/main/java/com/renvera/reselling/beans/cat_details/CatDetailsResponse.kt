/*
 * Holds catalog details that Gson parses from JSON, including a nested list of AvailableSize
 * entries.
 */
package com.renvera.reselling.beans.cat_details

import com.google.gson.annotations.SerializedName

/**
 * Flags such as is_cod_ava and is_size_ava stay Strings; the JSON key userData maps to
 * catUserData, and absent lists stay null.
 */
data class CatDetailsResponse(
    @SerializedName("ava_cata_rate")
    var avaCataRate: String?,
    @SerializedName("available_sizes")
    var availableSizes: List<AvailableSize>?,
    @SerializedName("cat_desc")
    var catDesc: String?,
    @SerializedName("cata_id")
    var cataId: String?,
    @SerializedName("is_cod_ava")
    var isCodAva: String?,
    @SerializedName("is_size_ava")
    var isSizeAva: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("userData")
    var catUserData: List<CatUserData>?
)
