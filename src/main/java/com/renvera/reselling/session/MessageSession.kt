package com.renvera.reselling.session

import android.content.Context

/**
 * A SharedPreferences file of its own that logout clears; nothing else reads or writes it yet.
 */
class MessageSession(context: Context) : PreferenceSession(context, "message_session")
