/*
 * Binds package goods into list rows showing the name, price, an optional struck-through original
 * price and a picture, plus a click that opens the product page. Rows are recycled, so convert
 * resets visibility and the click listener on every bind.
 */
package com.ch999.jiujibase.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import com.ch999.jiujibase.R
import com.ch999.jiujibase.data.ProductNewPackageBean
import com.ch999.jiujibase.databinding.ItemProductPackageChosenItemBinding
import com.ch999.jiujibase.util.ActivityNavigator
import com.ch999.jiujibase.util.PriceFormatter
import com.ch999.jiujibase.util.TextSpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scorpio.mylib.utils.ImageLoader

class PackagesGroupAdapter() :
    BaseQuickAdapter<ProductNewPackageBean.GoodsBean, BaseViewHolder>(R.layout.item_product_package_chosen_item) {
    override fun convert(helper: BaseViewHolder, item: ProductNewPackageBean.GoodsBean) {
        // bind attaches to the existing item view; it does not inflate a new layout.
        val binding =
            ItemProductPackageChosenItemBinding.bind(helper.itemView)

        binding.tvName.text = item.name
        val price = item.price
        binding.tvPrice.text =
            TextSpanUtils.priceSpan("¥" + PriceFormatter.formatPrice(price.toString()), 13)
        // Hidden first so a recycled row that showed an original price does not keep it.
        binding.tvOriginalPrice.visibility = View.GONE
        val originalPrice = item.originalPrice
        // For example, price 99 with originalPrice 129 shows ¥129 struck through, while 99 with 99
        // keeps it hidden.
        if (originalPrice > price) {
            val spannableString = SpannableStringBuilder("¥" + PriceFormatter.formatPrice(originalPrice.toString()))
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvOriginalPrice.visibility = View.VISIBLE
            binding.tvOriginalPrice.text = spannableString
        }
        ImageLoader.load(item.picUrl, binding.ivPic, R.mipmap.default_log)
        // the first item is the current product itself and is not clickable
        if (helper.layoutPosition != 0)
            // Only rows past position 0 open the product, passing ppid as text and the other four
            // arguments empty. The else branch clears any listener left on a reused row.
            binding.getRoot().setOnClickListener { v: View? ->
                ActivityNavigator.openProduct(
                    context,
                    item.ppid.toString(),
                    "",
                    "",
                    "",
                    ""
                )
            }
        else binding.getRoot().setOnClickListener(null)
    }
}
