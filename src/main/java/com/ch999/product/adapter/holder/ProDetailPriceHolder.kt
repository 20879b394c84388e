/*
 * Binds the price floor as a fixed title, the price from the floor's data, and a subsidy badge
 * added to the row in code. The badge is drawn by the shared bindSubsidy helper. Its action builds
 * a government coupon dialog from the same subsidy.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.view.RoundButton
import com.ch999.product.R
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding
import com.ch999.product.helper.ProDetailFloorHelper
import com.ch999.product.helper.bindSubsidy
import com.ch999.product.view.dialog.ProductGovernmentCouponDialog

/** The 价格 floor of the product detail: the price, and its subsidy badge that opens the subsidy steps. */
class ProDetailPriceHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    /**
     * Created once per holder and added to the root layout here. Rebinding therefore reuses one
     * badge instead of adding another on each bind.
     */
    private val subsidyBadge = RoundButton(parent.context).also {
        binding.root.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "价格"
        // A price of 99 gives "¥99". A null price or data that is not a ProDetailPriceBean gives
        // empty text and hides the line.
        val content = ((item.data as? ProDetailPriceBean)?.price?.let { "¥$it" }).orEmpty()
        binding.tvFloorContent.text = content
        binding.tvFloorContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        // Null when the data is not a ProDetailPriceBean. It is still passed to bindSubsidy below,
        // which is called on a nullable receiver.
        val subsidy = (item.data as? ProDetailPriceBean)?.subsidy
        subsidy.bindSubsidy(subsidyBadge, null, ContextCompat.getColor(itemView.context, R.color.color_f21c1c), 16, false, false) {
            // Runs inside the action lambda, so the dialog is created with the row's context only
            // when that action fires. It receives the subsidy's governmentCouponWindow, which is
            // null if the subsidy is null.
            ProductGovernmentCouponDialog(itemView.context).bindData(subsidy?.governmentCouponWindow)
        }
    }
}
