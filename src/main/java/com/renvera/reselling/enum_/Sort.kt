/*
 * Enumerates five constants, DEFAULT first, with ordinals following declaration order.
 */
package com.renvera.reselling.enum_

enum class Sort {
    DEFAULT,
    OLDTONEW,
    NEWTOOLD,
    BYCATEGORY,
    BYPRICERANGE
}
