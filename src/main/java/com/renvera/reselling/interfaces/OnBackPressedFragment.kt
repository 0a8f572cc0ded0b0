/*
 * Single no-argument callback, named like the interface, for back-press handling.
 */
package com.renvera.reselling.interfaces

interface OnBackPressedFragment {
    fun OnBackPressedFragment()

}
