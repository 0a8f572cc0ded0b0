package com.renvera.reselling.activities

/**
 * Posted 200 ms after every onSuccess, including ones that threw; it only hides the dialog.
 */
internal class PriceRangedSearchSuccessRunnable(
    private val listener: PriceRangedSearchListener
) : Runnable{

    override fun run() {
        listener.activity.hideProgressDialog()
    }
}
