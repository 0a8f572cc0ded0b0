package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for the PhotoView library's view (com.github.chrisbanes.photoview.PhotoView), which no
 * registry here serves. A plain image view usable in layouts that Picasso loads into; the library's
 * zoom is not provided, as no caller needs it.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
