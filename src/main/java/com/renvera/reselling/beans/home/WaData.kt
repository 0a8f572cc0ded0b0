/*
 * Holds a Gson-parsed record that pairs business and general WhatsApp numbers with their texts,
 * plus an id and image fields.
 */
package com.renvera.reselling.beans.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property is nullable because Gson leaves JSON keys that are absent as null; Serializable
 * allows standard Java serialization.
 */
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
): Serializable
