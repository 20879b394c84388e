/*
 * Supplies rows of RecommendPackageAndItem by inflating ItemRecommendPackageAndBinding. convert
 * sets nothing, so every row shows the layout exactly as it was inflated.
 */
package com.ch999.product.adapter.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.adapter.RecommendPackageAndItem
import com.ch999.product.databinding.ItemRecommendPackageAndBinding

class RecommendPackageAndProvider :
    ViewBindingItemProvider<ItemRecommendPackageAndBinding, RecommendPackageAndItem>(
        1
    ) {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageAndBinding {
        return ItemRecommendPackageAndBinding.inflate(inflater, parent, false)
    }

    /**
     * Left empty on purpose, so nothing here depends on the item's data.
     */
    override fun convert(
        binding: ItemRecommendPackageAndBinding,
        item: RecommendPackageAndItem
    ) {
    }

    /**
     * Returns the item class this provider is tied to.
     */
    override val itemDataClass: Class<RecommendPackageAndItem>
        get() = RecommendPackageAndItem::class.java
}
