/*
 * Holds one catalogue entry from a search result, filled by Gson from JSON through the
 * @SerializedName keys. Those keys, not the Kotlin property names, must match the server's field
 * names exactly, so renaming a property is safe but editing an annotation string changes which
 * JSON value lands there.
 */
package com.renvera.reselling.beans.new_search

import com.google.gson.annotations.SerializedName

/**
 * Every one of the twenty properties is a nullable String, prices, counts and flags included, so a
 * key absent from the JSON leaves null and callers must convert values themselves.
 */
data class FastSearchData (
    @SerializedName("catalgue_creation")
    var catalgueCreation: String?,
    @SerializedName("catalogue_catagory_id")
    var catalogueCatagoryId: String?,
    @SerializedName("catalogue_description")
    var catalogueDescription: String?,
    @SerializedName("catalogue_id")
    var catalogueId: String?,
    @SerializedName("catalogue_image")
    var catalogueImage: String?,
    @SerializedName("catalogue_name")
    var catalogueName: String?,
    @SerializedName("catalogue_tag")
    var catalogueTag: String?,
    @SerializedName("catalogue_tag_color")
    var catalogueTagColor: String?,
    @SerializedName("global_publish_status")
    var globalPublishStatus: String?,
    @SerializedName("is_cod_ava")
    var isCodAva: String?,
    @SerializedName("is_satisfy")
    var isSatisfy: String?,
    @SerializedName("item_order")
    var itemOrder: String?,
    @SerializedName("keywords")
    var keywords: String?,
    @SerializedName("manufacturer_id")
    var manufacturerId: String?,
    @SerializedName("publishing_status")
    var publishingStatus: String?,
    @SerializedName("sharesupercoin")
    var sharesupercoin: String?,
    @SerializedName("starting_price")
    var startingPrice: String?,
    @SerializedName("supercoin")
    var supercoin: String?,
    @SerializedName("visitor_count")
    var visitorCount: String?,
    @SerializedName("youtube")
    var youtube: String?)
