/*
 * Keeps the customer's name as a nullable string in its own preferences file.
 */
package com.renvera.reselling.session

import android.content.Context

/**
 * The customer's name.
 */
class NameSession(context: Context) : PreferenceSession(context, "name_session") {
    var name by stringValue("name")
}
