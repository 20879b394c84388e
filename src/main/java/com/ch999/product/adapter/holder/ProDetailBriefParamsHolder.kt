/*
 * Binds a detail floor as a fixed title plus a one-line summary of the parameter list in the
 * floor's data. A tap is forwarded to the params callback.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding
import com.ch999.product.helper.ProDetailFloorHelper

/** The 参数 floor of the product detail. */
class ProDetailBriefParamsHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "参数"
        // Keeps only ParamsBean entries of the list, writes each as name, a space, then value, and
        // joins them with two spaces. For example, (size, 6.1) and (weight, 170g) give "size 6.1
        // weight 170g". A null name or value prints as empty, and a list with no such entries
        // gives empty text.
        val content = ((item.data as? List<*>)?.filterIsInstance<DetailStaticEntity.ParamsBean>()?.joinToString("  ") { "${it.name.orEmpty()} ${it.value.orEmpty()}" }).orEmpty()
        binding.tvFloorContent.text = content
        binding.tvFloorContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener { callback.onParamsClick() }
    }
}
