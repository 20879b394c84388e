/*
 * Makes GradientDrawable rectangles with rounded corners, either filled or outlined; factory is
 * one shared instance.
 */
package com.ch999.lib.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds shape drawables in code. */
class DrawableBuilder {

    fun roundRectDrawable(radius: Int, color: Int): Drawable = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        setColor(color)
    }

    fun strokeRoundRectDrawable(radius: Int, strokeWidth: Float, color: Int): Drawable = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        // The stroke width is rounded and kept at no less than 1 px: 0.4 gives 1, and 2.5 gives 3.
        setStroke(Math.round(strokeWidth).coerceAtLeast(1), color)
    }

    companion object {
        @JvmField
        val factory = DrawableBuilder()
    }
}
