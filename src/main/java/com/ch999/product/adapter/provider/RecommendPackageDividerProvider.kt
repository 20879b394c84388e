/*
 * Draws a divider row between recommended-package items. convert gives the root a solid-colour
 * background with separate left and right corner radii, then sets the row width from the item.
 */
package com.ch999.product.adapter.provider

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.adapter.RecommendPackageDividerItem
import com.ch999.product.databinding.ItemRecommendPackageDividerBinding

class RecommendPackageDividerProvider :
    ViewBindingItemProvider<ItemRecommendPackageDividerBinding, RecommendPackageDividerItem>(
        4
    ) {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageDividerBinding {
        return ItemRecommendPackageDividerBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        binding: ItemRecommendPackageDividerBinding,
        item: RecommendPackageDividerItem
    ) {
        // In GradientDrawable.cornerRadii the eight floats are x/y pairs in the order top-left,
        // top-right, bottom-right, bottom-left. That means leftRadius rounds both left corners and
        // rightRadius rounds both right corners. For example, leftRadius 8 with rightRadius 0
        // gives a rounded left edge and a square right edge.
        val drawable =
            GradientDrawable().apply {
                setColor(item.bgColor)
                val firstGoods = item.leftRadius.toFloat()
                val otherItem = item.rightRadius.toFloat()
                cornerRadii = floatArrayOf(
                    firstGoods, firstGoods,
                    otherItem, otherItem,
                    otherItem, otherItem,
                    firstGoods, firstGoods
                )
            }
        binding.root.background = drawable
        (binding.root.layoutParams as? ViewGroup.LayoutParams)?.let {
            // The width is only applied when the params are RecyclerView.LayoutParams. Otherwise
            // the row keeps its inflated width.
            val params = it as? RecyclerView.LayoutParams ?: return@let
            params.width = item.width
            // Assigning the params back through the setter makes the view lay out again with the
            // new width.
            binding.root.layoutParams = params
        }
    }

    override val itemDataClass: Class<RecommendPackageDividerItem>
        get() = RecommendPackageDividerItem::class.java
}
