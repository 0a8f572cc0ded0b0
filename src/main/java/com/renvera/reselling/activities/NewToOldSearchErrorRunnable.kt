/*
 * Runnable posted by NewToOldSearchListener on error that hides the search progress dialog.
 */
package com.renvera.reselling.activities

internal class NewToOldSearchErrorRunnable(
    private val listener: NewToOldSearchListener
) : Runnable{

    override fun run() {
        listener.activity.hideProgressDialog()
    }
}
