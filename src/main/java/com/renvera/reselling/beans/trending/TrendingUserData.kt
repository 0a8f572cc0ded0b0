/*
 * Gson model for one trending entry: category id, image, name and description, an item count, two
 * tag name and color pairs, a type string and a nested WaData.
 */
package com.renvera.reselling.beans.trending

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null, and
 * itemsCount is a nullable Int.
 */
data class TrendingUserData(
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("category_image")
    var categoryImage: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("items_count")
    var itemsCount: Int? = null,
    @SerializedName("tag2_color")
    var tag2Color: String? = null,
    @SerializedName("tag2_name")
    var tag2Name: String? = null,
    @SerializedName("tag_color")
    var tagColor: String? = null,
    @SerializedName("tag_name")
    var tagName: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("wa_data")
    var waData: WaData? = null
)
