package com.renvera.reselling.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window

import com.renvera.reselling.databinding.CustomLoadingDialogBinding

/**
 * A title-less dialog on a transparent window showing the custom_loading_dialog layout (its
 * Lottie animation) while a request runs. Callers decide whether it is cancelable.
 */
class TransparentProgressDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(CustomLoadingDialogBinding.inflate(LayoutInflater.from(context)).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
