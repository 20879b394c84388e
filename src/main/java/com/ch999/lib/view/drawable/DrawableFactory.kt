package com.ch999.lib.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableFactory {
    /** A round dot of the given size (px) and colour. */
    @JvmStatic
    fun create(size: Int, color: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        // Equal sides make the oval a circle; the intrinsic size is size by size px.
        setSize(size, size)
    }
}
