/*
 * Shows one product image per recommended-package row by loading the goods' picture URL into
 * ivProduct.
 */
package com.ch999.product.adapter.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.adapter.RecommendPackageProductItem
import com.ch999.product.databinding.ItemRecommendPackageProductBinding
import com.scorpio.mylib.utils.ImageLoader

class RecommendPackageProductProvider :
    ViewBindingItemProvider<ItemRecommendPackageProductBinding, RecommendPackageProductItem>(
        0
    ) {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageProductBinding {
        return ItemRecommendPackageProductBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        binding: ItemRecommendPackageProductBinding,
        item: RecommendPackageProductItem
    ) {
        // goods may be null. In that case picUrl is passed as null, and ImageLoader decides what
        // the image view shows.
        val bean = item.goods
        ImageLoader.loadImage(bean?.picUrl, binding.ivProduct)
    }

    override val itemDataClass: Class<RecommendPackageProductItem>
        get() = RecommendPackageProductItem::class.java
}
