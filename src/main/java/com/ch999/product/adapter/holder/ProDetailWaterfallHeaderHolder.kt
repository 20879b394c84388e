/*
 * Binds the header floor above the recommendation list: it sets a fixed title, hides the content
 * row and reads nothing from the item.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding

/** The 为你推荐 floor of the product detail. */
class ProDetailWaterfallHeaderHolder(
    parent: ViewGroup
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "为你推荐"
        // The shared floor layout also shows content for other floors, so the row is hidden on
        // every bind.
        binding.tvFloorContent.visibility = View.GONE
    }
}
