/*
 * Gson model for the wa_data object nested in TrendingUserData, holding business and general
 * WhatsApp number and text pairs plus an id, image destination and photo URL.
 */
package com.renvera.reselling.beans.trending

import com.google.gson.annotations.SerializedName

data class WaData(
    @SerializedName("biz_whatsapp_number")
    var bizWhatsappNumber: String?,
    @SerializedName("biz_whatsapp_text")
    var bizWhatsappText: String?,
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
