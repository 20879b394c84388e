/*
 * Binds a detail floor as a fixed title plus the trade-in link text taken from the floor's data.
 * The content line is hidden when that text is empty.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding

/** The 以旧换新 floor of the product detail. */
class ProDetailActivityHolder(
    parent: ViewGroup
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "以旧换新"
        // Null data, data of another type, or a null link all give an empty string here, which
        // hides the content line.
        val content = ((item.data as? DetailNoCacheEntity.TradeInBean)?.link).orEmpty()
        binding.tvFloorContent.text = content
        binding.tvFloorContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
    }
}
