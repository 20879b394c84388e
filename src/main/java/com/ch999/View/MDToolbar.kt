package com.ch999.View

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The app's title bar: a back button on the left, a title in the middle, a menu text on the right. */
class MDToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnMenuClickListener {
        fun onBackClick()
        fun onRightClick()
    }

    private val back = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(24, 0, 24, 0); compoundDrawablePadding = 8 }
    private val title = TextView(context).apply { textSize = 17f }
    private val right = TextView(context).apply { setPadding(24, 0, 24, 0) }

    init {
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun setBackTitle(text: String?) { back.text = text }

    fun setBackTitleColor(color: Int) = back.setTextColor(color)

    fun setBackIcon(res: Int) = back.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)

    fun setMainTitle(text: String?) { title.text = text }

    fun setMainTitleColor(color: Int) = title.setTextColor(color)

    fun setRightTitle(text: String?) { right.text = text }

    fun setRightTitleColor(color: Int) = right.setTextColor(color)

    fun setToolbarBackgroud(color: Int) = setBackgroundColor(color)

    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        back.setOnClickListener { listener?.onBackClick() }
        right.setOnClickListener { listener?.onRightClick() }
    }
}
