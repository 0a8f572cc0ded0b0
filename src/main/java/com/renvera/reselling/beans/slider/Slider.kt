/*
 * Holds one slider entry whose mutable nullable properties are bound to snake_case JSON keys
 * through Gson's @SerializedName, such as "photo_url" to photoUrl.
 */
package com.renvera.reselling.beans.slider

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin callers must pass all nine arguments.
 */
data class Slider(
    @SerializedName("base_activity")
    var baseActivity: String?,
    @SerializedName("biz_whatsapp_number")
    var bizWhatsappNumber: String?,
    @SerializedName("biz_whatsapp_text")
    var bizWhatsappText: String?,
    @SerializedName("cat_id")
    var catId: String?,
    @SerializedName("gen_whatsapp_number")
    var genWhatsappNumber: String?,
    @SerializedName("gen_whatsapp_text")
    var genWhatsappText: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("img_dest")
    var imgDest: String?,
    @SerializedName("photo_url")
    var photoUrl: String?
)
