/*
 * Fills the summary row of a recommended package with the item count, the package price and a
 * struck-through original price, all read from the item's packageBean.
 */
package com.ch999.product.adapter.provider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.jiujibase.util.PririlixTools
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.R
import com.ch999.product.adapter.RecommendPackageSummaryItem
import com.ch999.product.databinding.ItemRecommendPackageSummartyBinding

class RecommendPackageSummaryProvider :
    ViewBindingItemProvider<ItemRecommendPackageSummartyBinding, RecommendPackageSummaryItem>(
        2
    ) {

    /**
     * When the reduced amount parses above zero, the shown price is original minus reduced. For
     * example, "299" and "50" give 249.0. Otherwise the original string is formatted unchanged.
     */
    private fun formatPrice(reducedPrice: String, originalPrice: String): CharSequence {
        return if (PririlixTools.stringToDouble(reducedPrice) > 0.0) {
            PririlixTools.formatPrice((PririlixTools.stringToDouble(originalPrice) - PririlixTools.stringToDouble(reducedPrice)).toString())
        } else {
            PririlixTools.formatPrice(originalPrice)
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageSummartyBinding {
        return ItemRecommendPackageSummartyBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        binding: ItemRecommendPackageSummartyBinding,
        item: RecommendPackageSummaryItem
    ) {
        // The count falls back to 0 when either packageBean or goodsList is null.
        binding.tvCount.text = "共 ${item.packageBean?.goodsList?.size ?: 0} 件"

        // With SpanUtils, the colour and bold apply only to the last appended span. So just the
        // price text is red and bold, not the label before it.
        SpanUtils.with(binding.tvPackagePrice)
            .append("套餐价")
            .append("¥${formatPrice(item.packageBean?.reducedPrice ?: "", item.packageBean?.originalPrice ?: "")}")
            .setForegroundColor(ColorUtils.getColor(R.color.color_f21c1c))
            .setBold()
            .create()

        // A missing package or original price prints nothing after the symbol.
        SpanUtils.with(binding.tvOriginalPrice)
            .append("原价")
            .append("¥${item.packageBean?.originalPrice ?: ""}")
            .setStrikethrough()
            .create()
    }

    /**
     * Returns the item class this provider is tied to.
     */
    override val itemDataClass: Class<RecommendPackageSummaryItem>
        get() = RecommendPackageSummaryItem::class.java
}
