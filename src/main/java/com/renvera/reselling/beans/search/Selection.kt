/*
 * Holds one search result as mutable nullable properties, all defaulting to null, so an instance
 * can be built with no arguments. Prices, counts and ratings are kept as strings.
 */
package com.renvera.reselling.beans.search

data class Selection(
    var img_url: String? = null,
    var select: Boolean? = null,
    var img_id: String? = null,
    var price: String? = null,
    var actual_price: String? = null,
    var cat_name: String? = null,
    var count_all: String? = null,
    var isLiked: Boolean? = null,
    var image_name: String? = null,
    var avalab_sizes: List<String>? = null,
    var cod_avail: String? = null,
    var cat_desc: String? = null,
    var weight: String? = null,
    var img_rating: String? = null,
    var fsatisfy: String? = null

)
