/*
 * Every setter edits the one GradientDrawable set as background at construction, so colour,
 * gradient, radius and stroke all apply to the same shape.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text on a rounded background: a solid colour, a gradient, and an optional stroke. */
open class RoundButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val shape = GradientDrawable().also { background = it }

    override fun setBackgroundColor(color: Int) {
        shape.colors = null
        shape.setColor(color)
        background = shape
    }

    fun setGradient(colors: IntArray) {
        shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape.colors = colors
        background = shape
    }

    fun setRadius(radius: Int) {
        shape.cornerRadius = radius.toFloat()
    }

    fun setStrokeColors(color: Int) {
        // Stroke width is the density cut to whole pixels but at least 1: density 2.75 gives 2 px,
        // density 0.75 gives 1 px.
        shape.setStroke(Math.max(1, resources.displayMetrics.density.toInt()), color)
    }
}
