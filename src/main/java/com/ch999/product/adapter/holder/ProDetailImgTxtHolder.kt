/*
 * Binds a detail floor that shows only its fixed title. The floor's data is not read, and the
 * content line is hidden on every bind.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.ProductDetailAdapter
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.customize.CustomWebView
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding
import com.ch999.product.helper.ProDetailFloorHelper

/** The 图文详情 floor of the product detail. */
class ProDetailImgTxtHolder(
    parent: ViewGroup,
    private val webView: CustomWebView?,
    private val vhCallback: ProductDetailAdapter.VHCallback,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "图文详情"
        // Set on each bind, so no content text ever shows under this title.
        binding.tvFloorContent.visibility = View.GONE
    }
}
