/*
 * Enumerates two constants, HEADER and PRODUCT, ordered by declaration.
 */
package com.renvera.reselling.enum_

enum class Header {
    HEADER,
    PRODUCT
}
