/*
 * Runnable posted by OldToNewSearchListener on success that hides the search progress dialog.
 */
package com.renvera.reselling.activities

internal class OldToNewSearchSuccessRunnable(
    private val listener: OldToNewSearchListener
) : Runnable{

    override fun run() {
        listener.activity.hideProgressDialog()
    }
}
