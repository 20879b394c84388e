package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** A text with an icon after it. */
open class TextImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows [icon] at [size] px square after the text; null removes it. */
    fun setIcon(icon: Drawable?, size: Int) {
        // setCompoundDrawables draws nothing without bounds. A null icon clears the right slot.
        icon?.setBounds(0, 0, size, size)
        setCompoundDrawables(null, null, icon, null)
    }

    /** Sets the four drawables, each scaled to [size] x [size] px. */
    fun setDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?, size: Int) {
        listOfNotNull(left, top, right, bottom).forEach { it.setBounds(0, 0, size, size) }
        setCompoundDrawables(left, top, right, bottom)
    }

    /** Replaces the right drawable, keeping the others. */
    fun setRightDrawable(res: Int) {
        // The array order is left, top, right, bottom.
        val d = compoundDrawables
        // Bounds come from the intrinsic size. A missing resource gives null and clears the right
        // slot.
        val right = ContextCompat.getDrawable(context, res)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        setCompoundDrawables(d[0], d[1], right, d[3])
    }
}
