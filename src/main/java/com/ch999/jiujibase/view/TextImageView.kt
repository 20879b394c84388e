package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text with an icon after it. */
open class TextImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows [icon] at [size] px square after the text; null removes it. */
    fun setIcon(icon: Drawable?, size: Int) {
        icon?.setBounds(0, 0, size, size)
        setCompoundDrawables(null, null, icon, null)
    }
}
