package com.renvera.reselling.session

import android.content.Context

/**
 * The shipment charge last sent by the server. The property keeps the spelling its callers use.
 */
class ShipmentSession(context: Context) : PreferenceSession(context, "shipment_session") {
    var sipmentCharge by stringValue("shipment_charge")
}
