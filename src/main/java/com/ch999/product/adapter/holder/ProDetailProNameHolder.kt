package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailProductNameBinding
import com.ch999.product.helper.showProductName

/** The name floor of the product detail: the name, after its tag image when it has one. */
class ProDetailProNameHolder(
    parent: ViewGroup
) : ProDetailBaseHolder<ItemProductDetailProductNameBinding>(
    ItemProductDetailProductNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        val name = item.data as? ProDetailName
        // Data that is not ProDetailName passes null for both the name and the tag image.
        binding.showProductName(name?.name, name?.tagImgLink)
    }
}
