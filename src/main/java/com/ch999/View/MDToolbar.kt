/*
 * Builds a title bar in code from three text views: a back text on the left, a centred title and a
 * right-hand text. Callers fill these through the setters. One listener object receives clicks on
 * both side texts. Every child view is created and added in the constructor, so every setter works
 * right after construction.
 */
package com.ch999.View

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ch999.jiujibase.R

/**
 * The app's title bar: a toolbar with a back text on the left, a centred main title (id title)
 * and a menu text on the right.
 */
class MDToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs) {

    interface OnMenuClickListener {
        fun onBackClick()
        fun onRightClick()
    }

    /**
     * The padding is in raw pixels and is not scaled by density. The compound padding is the gap
     * between the back icon and the back text.
     */
    private val back = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(24, 0, 24, 0); compoundDrawablePadding = 8 }
    private val titleView = TextView(context).apply {
        // The title gets a fixed resource id, so other code can find it with findViewById.
        id = R.id.title
        textSize = 17f
        setTextColor(0xFF333333.toInt())
    }
    private val right = TextView(context).apply { setPadding(24, 0, 24, 0) }

    init {
        // The children are added back, then title, then right, and each is pinned by its own
        // gravity. The title stays centred on the bar whatever the widths of the side texts.
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // The minimum height is 48 dp in pixels, for example 144 on a density of 3.0.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        setBackgroundColor(0xFFFFFFFF.toInt())
    }

    fun setBackTitle(text: String?) { back.text = text }

    fun setBackTitleColor(color: Int) = back.setTextColor(color)

    /**
     * The icon sits to the left of the back text, and a resource of 0 removes it.
     */
    fun setBackIcon(res: Int) = back.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)

    fun setMainTitle(title: CharSequence?) { titleView.text = title }

    fun setMainTitleColor(color: Int) = titleView.setTextColor(color)

    fun setRightTitle(text: String?) { right.text = text }

    fun setRightTitleColor(color: Int) = right.setTextColor(color)

    fun setToolbarBackgroud(color: Int) = setBackgroundColor(color)

    /**
     * Both click handlers are always installed. If the listener is null, taps on either side still
     * reach a handler but do nothing. Calling this again replaces both handlers.
     */
    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        back.setOnClickListener { listener?.onBackClick() }
        right.setOnClickListener { listener?.onRightClick() }
    }
}
