/*
 * Keeps the mobile number as a nullable string in its own preferences file.
 */
package com.renvera.reselling.session

import android.content.Context

/**
 * The customer's mobile number.
 */
class PhoneSession(context: Context) : PreferenceSession(context, "phone_session") {
    var phoneNO by stringValue("phone_no")
}
