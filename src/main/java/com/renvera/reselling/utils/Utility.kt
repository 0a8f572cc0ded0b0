/*
 * Holds app-wide UI helpers: the storage permissions to request, short toasts, slide-in and
 * slide-out animations for views, and undoing Java escape sequences in chat text.
 */
package com.renvera.reselling.utils

import android.Manifest
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import com.renvera.reselling.application.AppController
import org.apache.commons.lang3.StringEscapeUtils

object Utility{

    val PERMISSIONS_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun showToast(msg:String){
        // Takes its context from AppController rather than from the caller, so no context
        // parameter is needed.
        Toast.makeText(AppController.applicationContext(),msg, Toast.LENGTH_SHORT).show()
    }

    fun View.slideUp(duration: Int = 500) {
        visibility = View.VISIBLE
        // Starts one view height below its laid-out spot and moves up to it; for example, a 300 px
        // tall view starts 300 px lower.
        val animate = TranslateAnimation(0F, 0F, height.toFloat(), 0F)
        animate.duration = duration.toLong()
        animate.fillAfter = true
        startAnimation(animate)
    }

    fun View.slideDown(duration: Int = 500) {
        val animate = TranslateAnimation(0F, 0F, 0F, height.toFloat())
        animate.duration = duration.toLong()
        // Keeps the view at its slid-down offset after the animation ends instead of snapping it
        // back.
        animate.fillAfter = true
        // Hidden only once the slide has ended, so the slide is seen.
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) { visibility = View.GONE }
        })
        startAnimation(animate)
    }

    // Turns Java-style escape sequences (e.g. \uXXXX) back into plain text
    fun decodeMessage(chatMessage: String?):String?{
        // A null message gives null back.
        return StringEscapeUtils.unescapeJava(chatMessage)
    }


}
