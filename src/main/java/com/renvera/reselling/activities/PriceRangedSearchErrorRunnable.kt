/*
 * Runnable holding a PriceRangedSearchListener whose run hides that listener's activity progress
 * dialog.
 */
package com.renvera.reselling.activities

internal class PriceRangedSearchErrorRunnable(
    private val listener: PriceRangedSearchListener
) : Runnable{

    override fun run() {
        listener.activity.hideProgressDialog()
    }
}
