package com.ch999.jiujibase.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** A solid rounded-rectangle background. */
class CornerBackgroundDrawable {
    companion object {
        fun create(radius: Int, color: Int): Drawable = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(color)
        }
    }
}
