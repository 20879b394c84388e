/*
 * Binds the warranty floor. It shows a fixed title and the maintenance quotation's title as the
 * service line, and it sends a click anywhere on the row to the floor callback.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductPririlixServiceBinding
import com.ch999.product.helper.ProDetailFloorHelper

/** The 保修 floor of the product detail: the maintenance quotation. */
class ProDetailWarrantyHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductPririlixServiceBinding>(
    ItemProductPririlixServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvTitle.text = "保修"
        // Any missing link gives an empty string, which hides the tip row: data that is not a
        // ProWarranty, no quotation, or no title.
        val content = ((item.data as? ProWarranty)?.maintenanceQuotationBO?.title).orEmpty()
        binding.tvServiceTitle.text = content
        binding.llServiceTip.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        // The listener is set again on each bind, and it reads nothing from the item.
        itemView.setOnClickListener { callback.onWarrantyClick() }
    }
}
