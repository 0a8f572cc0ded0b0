/*
 * Pairs an optional label with an optional Int icon; both default to null.
 */
package com.renvera.reselling.beans

data class SideDrawerBean(
    var option_name: String? = null,
    var option_icon: Int? = null
)
