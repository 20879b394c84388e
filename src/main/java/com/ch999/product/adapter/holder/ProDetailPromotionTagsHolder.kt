/*
 * Binds the promotion floor by passing the promotions and point-exchange coupon from the floor's
 * data to the shared promotion binding helper. A tap is forwarded to the promotion callback.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.ProDetailPromotions
import com.ch999.product.databinding.ItemProductDetailPromotionBinding
import com.ch999.product.helper.ProDetailFloorHelper
import com.ch999.product.helper.bindPromotions

/** The promotion tags floor of the product detail. */
class ProDetailPromotionTagsHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductDetailPromotionBinding>(
    ItemProductDetailPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        val promotions = item.data as? ProDetailPromotions
        // The ppid comes from the floor bean itself, not its data. It is passed even when the data
        // is not a ProDetailPromotions and the first two arguments are null.
        binding.bindPromotions(promotions?.promotions, promotions?.pointExchangeCoupon, item.ppid)
        itemView.setOnClickListener { callback.onPromotionClick() }
    }
}
