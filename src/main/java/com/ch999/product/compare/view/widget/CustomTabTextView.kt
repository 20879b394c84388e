package com.ch999.product.compare.view.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A compare tab's title: red and larger when selected. */
class CustomTabTextView(context: Context) : AppCompatTextView(context) {
    init {
        // Starts unselected: grey at 14 sp.
        setTabSelected(false)
    }

    fun setTabSelected(selected: Boolean) {
        setTextColor(if (selected) 0xFFF21C1C.toInt() else 0xFF333333.toInt())
        // Sizes are in sp: 16 when selected, 14 otherwise.
        textSize = if (selected) 16f else 14f
    }
}
