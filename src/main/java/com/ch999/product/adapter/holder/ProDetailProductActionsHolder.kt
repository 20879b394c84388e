/*
 * Binds a detail floor that shows only its fixed title. A tap on the row is forwarded to the
 * compare callback.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding
import com.ch999.product.helper.ProDetailFloorHelper

/** The 对比 floor of the product detail. */
class ProDetailProductActionsHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "对比"
        binding.tvFloorContent.visibility = View.GONE
        // Set again on each bind. The tap passes none of this floor's data.
        itemView.setOnClickListener { callback.onCompareClick() }
    }
}
