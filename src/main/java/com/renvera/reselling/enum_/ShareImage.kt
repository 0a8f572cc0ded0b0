/*
 * Enumerates four constants, WHATSAPPNORMAL through FACEBOOK, ordered by declaration.
 */
package com.renvera.reselling.enum_

enum class ShareImage {
    WHATSAPPNORMAL,
    WHATSAPPBUSINESS,
    TOALL,
    FACEBOOK
}
