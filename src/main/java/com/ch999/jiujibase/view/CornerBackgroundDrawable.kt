/*
 * A GradientDrawable whose four corner radii can be set one by one; setCorners takes whole numbers
 * and passes them to setRadius. create returns a plain GradientDrawable with one radius and
 * colour.
 */
package com.ch999.jiujibase.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** A solid or gradient background with its own radius for each corner. */
class CornerBackgroundDrawable : GradientDrawable {
    constructor() : super()
    constructor(orientation: Orientation, colors: IntArray) : super(orientation, colors)

    /** Top-left, top-right, bottom-right, bottom-left. */
    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // cornerRadii takes an x and a y radius per corner, so writing each value twice gives
        // circular corners.
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    companion object {
        fun create(radius: Int, color: Int): Drawable = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(color)
        }
    }

    fun setCorners(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) =
        setRadius(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
}
