/*
 * Runnable posted by CategorySearchListener on error that hides the search activity's progress
 * dialog.
 */
package com.renvera.reselling.activities

internal class CategorySearchErrorRunnable(
    private val listener: CategorySearchListener
) : Runnable{

    override fun run() {
        listener.activity.hideProgressDialog()
    }
}
