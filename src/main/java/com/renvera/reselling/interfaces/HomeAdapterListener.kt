/*
 * Callbacks for a home list item's general, share, download and WhatsApp taps, each given the view
 * and position.
 */
package com.renvera.reselling.interfaces

import android.view.View

interface HomeAdapterListener {
    fun onClick(v: View?, position: Int)
    fun onShareClick(v: View?, position: Int)
    fun onDownloadClick(v: View?, position: Int)
    fun onWhatsAppCLick(v: View?, position: Int)
}
