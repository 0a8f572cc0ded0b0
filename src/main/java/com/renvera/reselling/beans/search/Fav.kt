/*
 * Holder for a favourite item's prices, image and catalogue fields, mostly nullable strings.
 */
package com.renvera.reselling.beans.search

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class Fav(
    var actual_price: String? = null,
    var selling_price: String? = null,
    var img_url: String? = null,
    var select: Boolean = false,
    var cat_name: String? = null,
    var img_id: String? = null,
    var count_all: String? = null,
    var liked: Boolean? = null,
    var image_name: String? = null,
    var catlogue_id: String? = null
)
