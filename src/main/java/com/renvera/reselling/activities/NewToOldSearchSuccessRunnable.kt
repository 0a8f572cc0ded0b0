/*
 * Runnable posted by NewToOldSearchListener on success that hides the search progress dialog.
 */
package com.renvera.reselling.activities

internal class NewToOldSearchSuccessRunnable(
    private val listener: NewToOldSearchListener
) : Runnable{

    override fun run() {
        listener.activity.hideProgressDialog()
    }
}
