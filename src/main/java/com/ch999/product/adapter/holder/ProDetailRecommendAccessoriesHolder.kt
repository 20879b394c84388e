/*
 * Binds a detail floor as a fixed title plus the recommended entries from the floor's data, joined
 * on one line. A tap is forwarded to the accessories callback.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding
import com.ch999.product.helper.ProDetailFloorHelper

/** The 推荐配件 floor of the product detail. */
class ProDetailRecommendAccessoriesHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "推荐配件"
        // Each entry is written with toString and joined by two spaces, so ["a", "b"] gives "a
        // b". A null list or mistyped data gives empty text.
        val content = ((item.data as? ProCityDetailEntity.RecommendBean)?.list?.joinToString("  ")).orEmpty()
        binding.tvFloorContent.text = content
        binding.tvFloorContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener { callback.onAccessoriesClick() }
    }
}
