package com.renvera.reselling.session

import android.content.Context

/**
 * The cash-on-delivery charge last sent by the server.
 */
class CODSession(context: Context) : PreferenceSession(context, "cod_session") {
    var codCharge by stringValue("cod_charge")
}
