/*
 * Binds a detail floor as a fixed title plus the name of the brand entry held in the floor's data.
 * The content line is hidden when that name is empty.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding

/** The 品牌专区 floor of the product detail. */
class ProDetailBrandZoneHolder(
    parent: ViewGroup
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "品牌专区"
        // Null data, data of another type, or a null name give empty text, which hides the content
        // line.
        val content = ((item.data as? DetailStaticEntity.MonopolyBean)?.name).orEmpty()
        binding.tvFloorContent.text = content
        binding.tvFloorContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
    }
}
