package com.ch999.View

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ch999.jiujibase.R

/**
 * The app's title bar: a toolbar with a centred main title (id title).
 */
class MDToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs) {

    private val titleView = TextView(context).apply {
        id = R.id.title
        textSize = 17f
        setTextColor(0xFF333333.toInt())
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        setBackgroundColor(0xFFFFFFFF.toInt())
    }

    fun setMainTitle(title: CharSequence?) {
        titleView.text = title
    }
}
