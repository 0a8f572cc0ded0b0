package com.renvera.reselling.interfaces

import android.view.View

/**
 * Reports a slider item tap by position and the clicked view.
 */
interface SliderClickListener {
    fun onSliderClicked(v:View?, position:Int)
}
