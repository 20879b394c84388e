/*
 * Each LayoutParams this manager hands out goes through fit, which sizes the item along the scroll
 * axis to the list's inner size divided by visibleCount. A horizontal list 1000 px wide, with 20
 * px padding on each side and a visibleCount of 2.5, gives items 384 px wide. Until the list has a
 * size, fit leaves the params as they are.
 */
package com.ch999.jiujibase.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A LinearLayoutManager that sizes each item so that [visibleCount] items fill the list. */
class LinearLayoutPagerManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val visibleCount: Float
) : androidx.recyclerview.widget.LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = fit(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(lp: android.view.ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        fit(super.generateLayoutParams(lp))

    override fun generateLayoutParams(c: Context?, attrs: android.util.AttributeSet?): RecyclerView.LayoutParams =
        fit(super.generateLayoutParams(c, attrs))

    private fun fit(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL && width > 0) lp.width = ((width - paddingLeft - paddingRight) / visibleCount).toInt()
        if (orientation == VERTICAL && height > 0) lp.height = ((height - paddingTop - paddingBottom) / visibleCount).toInt()
        return lp
    }
}
