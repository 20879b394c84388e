/*
 * Provides the shared base for detail-page floor view holders. Each holder wraps a ViewBinding
 * whose root is the item view. bindFloor applies a ProDetailFloorBean's margins and rounded
 * background, while bindItem and bindPayload are empty hooks for subclasses. Margins from the last
 * bindFloor call are kept so that applyVisibility can restore them after a floor has been hidden.
 */
package com.ch999.product.adapter.holder.base

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.jiujibase.view.CornerBackgroundDrawable
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.ProDetailFloorType
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ProDetailBaseHolder<VB : ViewBinding>(
    val binding: VB
) : BaseViewHolder(binding.root) {

    // left, top, right, bottom
    private var margin : IntArray? = null

    /**
     * Skeleton floors return before anything is touched, so they keep whatever margins and
     * background the view already had. The four connerRadius entries are passed to setRadius in
     * array order.
     */
    fun bindFloor(item: ProDetailFloorBean) {
        if (item.itemType == ProDetailFloorType.FLOOR_SKELETON.value) {
            return
        }
        // Stored so that a later applyVisibility can put these margins back after GONE has zeroed
        // them.
        this.margin = item.margin
        applyMargin(item.margin)

        itemView.background = CornerBackgroundDrawable().apply {
            setColor(item.bgColor)
            setRadius(item.connerRadius[0], item.connerRadius[1], item.connerRadius[2], item.connerRadius[3])
        }

    }

    open fun bindItem(item: ProDetailFloorBean) {

    }

    open fun bindPayload(payload: Any) {

    }

    /**
     * The root's layoutParams must be MarginLayoutParams, or the cast throws. Values other than
     * GONE, VISIBLE and INVISIBLE change nothing.
     */
    fun applyVisibility(visibility: Int) {
        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        when (visibility) {
            // GONE also zeroes the size and margins, so the floor takes up no space in the list.
            View.GONE -> {
                binding.root.visibility = View.GONE
                lp.width = 0
                lp.height = 0
                applyMargin(intArrayOf(0, 0, 0, 0))
            }

            View.VISIBLE -> {
                binding.root.visibility = View.VISIBLE
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // If bindFloor has never stored margins, the current margins are left as they are.
                margin?.let {
                    applyMargin(it)
                }
            }

            View.INVISIBLE -> {
                binding.root.visibility = View.INVISIBLE
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                margin?.let {
                    applyMargin(it)
                }
            }
        }
    }

    /**
     * The array is read as left, top, right, bottom and needs at least four entries.
     */
    private fun applyMargin(margin: IntArray) {
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = margin[0]
        marginLayoutParams.topMargin = margin[1]
        marginLayoutParams.rightMargin = margin[2]
        marginLayoutParams.bottomMargin = margin[3]
    }

    /**
     * Returns the runtime subclass name, not "ProDetailBaseHolder".
     */
    protected fun getTag(): String {
        return this::class.java.simpleName
    }

}
