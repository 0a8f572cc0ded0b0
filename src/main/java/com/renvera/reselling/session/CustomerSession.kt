/*
 * Keeps the customer id as a nullable string in its own preferences file.
 */
package com.renvera.reselling.session

import android.content.Context

/**
 * The logged-in customer's id.
 */
class CustomerSession(context: Context) : PreferenceSession(context, "customer_session") {
    var customerID by stringValue("customer_id")
}
