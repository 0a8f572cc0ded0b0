/*
 * Runnable posted by OldToNewSearchListener on error that hides the search progress dialog.
 */
package com.renvera.reselling.activities

internal class OldToNewSearchErrorRunnable(
    private val listener: OldToNewSearchListener
) : Runnable{

    override fun run() {
        listener.activity.hideProgressDialog()
    }
}
