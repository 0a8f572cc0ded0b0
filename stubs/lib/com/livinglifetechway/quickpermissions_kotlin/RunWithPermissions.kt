package com.livinglifetechway.quickpermissions_kotlin

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/*
 * Stand-in for QuickPermissions for Kotlin (com.livinglifetechway.quickpermissions_kotlin), which
 * no registry here serves. Written from the app's own calls only: runWithPermissions(p1, p2) { … }
 * and runWithPermissions(permissions = arrayOf(…)) { … }, from activities and from fragments.
 *
 * When every permission is already granted the block runs at once. Otherwise the missing ones are
 * requested through a headless fragment, and the block runs only if all of them are granted;
 * nothing runs when one is denied.
 */

@Suppress("DEPRECATION")
fun FragmentActivity.runWithPermissions(vararg permissions: String, callback: () -> Unit) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        callback()
        return
    }
    val fragment = PermissionsRequestFragment()
    fragment.callback = callback
    supportFragmentManager.beginTransaction().add(fragment, PermissionsRequestFragment.TAG).commitNow()
    fragment.requestPermissions(missing.toTypedArray(), PermissionsRequestFragment.REQUEST_CODE)
}

fun Fragment.runWithPermissions(vararg permissions: String, callback: () -> Unit) {
    requireActivity().runWithPermissions(*permissions, callback = callback)
}

/**
 * Asks for the permissions on behalf of [runWithPermissions], runs the block once all are granted
 * and then removes itself.
 */
class PermissionsRequestFragment : Fragment() {

    var callback: (() -> Unit)? = null

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode != REQUEST_CODE) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback?.invoke()
        }
    }

    companion object {
        const val TAG = "QuickPermissionsStub"
        const val REQUEST_CODE = 1
    }
}
