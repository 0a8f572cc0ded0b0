/*
 * Holds one product entry from a search result, filled by Gson, which maps each JSON key named in
 * @SerializedName onto the matching Kotlin property. Every property is a nullable String, prices,
 * counts, weights and status flags included, so callers must parse numbers themselves and handle
 * null when a key is missing or holds JSON null. The serialized names must match the response keys
 * character for character, or the property stays null without any error.
 */
package com.renvera.reselling.beans.search

import com.google.gson.annotations.SerializedName

/**
 * Because every property is a var inside a data class, equals, hashCode and copy compare or copy
 * all fields, so changing a field after putting the object in a HashSet or HashMap key can leave
 * it unfindable. Gson's String adapter also accepts JSON numbers, so "selling_price": 499 arrives
 * as "499", while a JSON object or array under any of these keys makes parsing throw.
 */
data class ProductData (

    @SerializedName("actual_price")
    var actualPrice:String?,

    @SerializedName("catalgue_creation")
    var catalgueCreation:String?,

    @SerializedName("catalogue_catagory_id")
    var catalogueCatagoryId:String?,

    @SerializedName("catalogue_description")
    var catalogueDescription:String?,

    @SerializedName("catalogue_id")
    var catalogueId:String?,

    @SerializedName("catalogue_image")
    var catalogueImage:String?,

    @SerializedName("catalogue_name")
    var catalogueName:String?,

    @SerializedName("catalogue_tag")
    var catalogueTag:String?,

    @SerializedName("catalogue_tag_color")
    var catalogueTagColor:String?,

    @SerializedName("category_id")
    var categoryId:String?,

    @SerializedName("category_image")
    var categoryImage:String?,

    @SerializedName("category_name")
    var categoryName:String?,

    @SerializedName("description")
    var description:String?,

    @SerializedName("fasio_unit_price")
    var fasioUnitPrice:String?,

    @SerializedName("front_img_dis")
    var frontImgDis:String?,

    @SerializedName("global_publish_status")
    var globalPublishStatus:String?,

    @SerializedName("id")
    var id:String?,

    @SerializedName("image_name")
    var imageName:String?,

    @SerializedName("img_id")
    var imgId:String?,

    @SerializedName("is_cod_ava")
    var isCodAva:String?,

    @SerializedName("is_satisfy")
    var isSatisfy:String?,

    @SerializedName("item_order")
    var itemOrder:String?,

    @SerializedName("last_activity")
    var lastActivity:String?,

    @SerializedName("like_count")
    var likeCount:String?,

    @SerializedName("local_publish_status")
    var localPublishStatus:String?,

    @SerializedName("manufacturer_id")
    var manufacturerId:String?,

    @SerializedName("manufacturer_price")
    var manufacturerPrice:String?,

    @SerializedName("micro_img_dest")
    var microImgDest:String?,

    @SerializedName("original_img_dest")
    var originalImgDest:String?,

    @SerializedName("picture_name")
    var pictureName:String?,

    @SerializedName("posting_date_time")
    var postingDateTime:String?,

    @SerializedName("product_catalogue_id")
    var productCatalogueId:String?,

    @SerializedName("product_weight")
    var productWeight:String?,

    @SerializedName("publishing_status")
    var publishingStatus:String?,

    @SerializedName("ref_uri")
    var refUri:String?,

    @SerializedName("selling_price")
    var sellingPrice:String?,

    @SerializedName("sku")
    var sku:String?,

    @SerializedName("tag2_color")
    var tag2Color:String?,

    @SerializedName("tag2_name")
    var tag2Name:String?,

    @SerializedName("tag_color")
    var tagColor:String?,

    @SerializedName("tag_name")
    var tagName:String?,

    @SerializedName("thumb_img_dest")
    var thumbImgDest:String?,

    @SerializedName("visitor_count")
    var visitorCount:String?


)
