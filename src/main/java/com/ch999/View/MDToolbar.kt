package com.ch999.View

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.ch999.jiujibase.R

/**
 * The app's title bar: a centred title (id title).
 */
class MDToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        id = R.id.title
        textSize = 17f
        setTextColor(0xFF333333.toInt())
    }

    init {
        val height = (48 * resources.displayMetrics.density).toInt()
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = height
        setBackgroundColor(0xFFFFFFFF.toInt())
    }

    fun setMainTitle(title: CharSequence?) {
        titleView.text = title
    }
}
