/*
 * Binds a detail floor as a fixed title plus the chosen-spec text from the floor's data. A tap
 * reports the spec click together with this holder's tag.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding
import com.ch999.product.helper.ProDetailFloorHelper

/** The 已选 floor of the product detail. */
class ProDetailChosenHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "已选"
        // Data that is not a ProChosen, or a null text, gives an empty string and hides the line.
        val content = (item.data as? ProChosen)?.text.orEmpty()
        binding.tvFloorContent.text = content
        binding.tvFloorContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        // getTag() runs inside the listener, so it is read when the tap happens, not when the row
        // is bound.
        itemView.setOnClickListener { callback.onSpecClick(getTag()) }
    }
}
