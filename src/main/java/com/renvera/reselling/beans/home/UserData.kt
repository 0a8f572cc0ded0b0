/*
 * Models one catalogue entry of the home response, with nested front and share image lists and wa
 * data. Numbers arrive mixed: items_count is an Int while visitor_count and initial_cost are
 * strings.
 */
package com.renvera.reselling.beans.home

import com.google.gson.annotations.SerializedName
import com.renvera.reselling.enum_.Header

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor. header
 * has no SerializedName, so Gson matches it by its field name and keeps Header.PRODUCT when the
 * key is absent.
 */
data class UserData(
    @SerializedName("catalogName")
    var catalogName: String? = null,
    @SerializedName("catalogue_id")
    var catalogueId: String? = null,
    @SerializedName("catalogue_image")
    var catalogueImage: String? = null,
    @SerializedName("category_id")
    var categoryId: String? = null,
    @SerializedName("category_name")
    var categoryName: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("front_image")
    var frontImage: List<FrontImage>? = null,
    @SerializedName("share_image")
    var shareImage: List<ShareImage>? = null,
    @SerializedName("initial_cost")
    var initialCost: String? = null,
    @SerializedName("is_satisfy")
    var isSatisfy: String? = null,
    @SerializedName("items_count")
    var itemsCount: Int? = null,
    @SerializedName("tag_color")
    var tagColor: String? = null,
    @SerializedName("tag_name")
    var tagName: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("visitor_count")
    var visitorCount: String? = null,
    @SerializedName("wa_data")
    var waData: WaData? = null,
    var header: Header = Header.PRODUCT
):Serializable
