/*
 * Holds one product record that Gson reads from JSON, with each property bound to a snake_case key
 * through @SerializedName. Every value, including prices, like count and weight, stays a nullable
 * string, so callers must parse numbers themselves.
 */
package com.renvera.reselling.beans.cat_details

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so whole instances can go through Java serialization; because every
 * property is a nullable var, a key missing from the JSON leaves its property null.
 */
data class ProductData(
    @SerializedName("actual_price")
    var actualPrice: String?,
    @SerializedName("catalogue_description")
    var catalogueDescription: String?,
    @SerializedName("catalogue_id")
    var catalogueId: String?,
    @SerializedName("catalogue_name")
    var catalogueName: String?,
    @SerializedName("category_id")
    var categoryId: String?,
    @SerializedName("front_img_dis")
    var frontImgDis: String?,
    @SerializedName("image_name")
    var imageName: String?,
    @SerializedName("img_id")
    var imgId: String?,
    @SerializedName("like_count")
    var likeCount: String?,
    @SerializedName("micro_img_dest")
    var microImgDest: String?,
    @SerializedName("original_img_dest")
    var originalImgDest: String?,
    @SerializedName("picture_name")
    var pictureName: String?,
    @SerializedName("product_weight")
    var productWeight: String?,
    @SerializedName("selling_price")
    var sellingPrice: String?,
    @SerializedName("thumb_img_dest")
    var thumbImgDest: String?
) : Serializable
