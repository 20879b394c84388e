/*
 * onMeasure places the visible children in rows, wrapping when a child with its margins would pass
 * the content width, and stores each child's position. onLayout reads those positions back in the
 * same order, so both passes must skip GONE children alike. The generate and check overrides make
 * every child carry MarginLayoutParams, which the cast relies on.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/** Lays its children out left to right, starting a new row where a child no longer fits. */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /** Each laid-out child's left and top inside the padding, as the last measure placed it. */
    private val positions = ArrayList<IntArray>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var usedWidth = 0
        positions.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // x > 0 puts a child wider than the row on the current empty row rather than leaving
            // that row blank. With a width of 300 and children 120, 120 and 100 wide, the third
            // would reach 340, so it starts a second row at x 0.
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            // Stored offsets include the child's left and top margins; onLayout adds the padding.
            positions.add(intArrayOf(x + lp.leftMargin, y + lp.topMargin))
            x += w
            usedWidth = maxOf(usedWidth, x)
            rowHeight = maxOf(rowHeight, h)
        }
        // Height is the rows finished so far plus the last row; resolveSize keeps both sizes
        // within an EXACTLY or AT_MOST parent.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var n = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // n counts only visible children, matching the order in which onMeasure stored their
            // positions.
            val (left, top) = positions[n++].let { paddingLeft + it[0] to paddingTop + it[1] }
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
