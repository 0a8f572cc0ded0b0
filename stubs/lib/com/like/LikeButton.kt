package com.like

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for the LikeButton library's view (com.like.LikeButton), which no registry here serves.
 * Written from the app's own calls only: [isLiked] and [setOnLikeListener].
 *
 * A tap flips [isLiked], redraws and calls the listener. The look is a plain two-state placeholder
 * drawn here: a filled red circle when liked, a grey ring when not. Setting [isLiked] from code
 * only redraws; it does not call the listener.
 */
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var onLikeListener: OnLikeListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var isLiked: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        isClickable = true
    }

    fun setOnLikeListener(likeListener: OnLikeListener) {
        onLikeListener = likeListener
    }

    override fun performClick(): Boolean {
        isLiked = !isLiked
        if (isLiked) {
            onLikeListener?.liked(this)
        } else {
            onLikeListener?.unLiked(this)
        }
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = resources.displayMetrics.density * 2
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val radius = Math.min(contentWidth, contentHeight) / 2f - stroke
        if (radius <= 0f) return
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        if (isLiked) {
            paint.style = Paint.Style.FILL
            paint.color = Color.RED
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke
            paint.color = Color.GRAY
        }
        canvas.drawCircle(cx, cy, radius, paint)
    }
}
