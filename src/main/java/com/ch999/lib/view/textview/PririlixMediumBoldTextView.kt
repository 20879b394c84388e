package com.ch999.lib.view.textview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view drawn medium bold: its glyphs get a thin stroke. */
open class PririlixMediumBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // Width is 0.8 px at every density, not a dp value, so the added weight is the same pixel
        // width on every screen.
        paint.strokeWidth = 0.8f
    }
}
