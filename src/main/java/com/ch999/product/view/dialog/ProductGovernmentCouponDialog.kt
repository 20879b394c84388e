/*
 * Shows a screen-wide dialog that lists numbered steps from a GovernmentCouponWindowBean. The init
 * block sizes the dialog, wires the close button and builds it once, so each later bindData call
 * only fills the title and list and then shows it. StepAdapter renders each step: it highlights
 * steps whose type is 1, and it can show a product card whose button opens the product's receive
 * link, either directly or from a confirmation dialog.
 */
package com.ch999.product.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.commonUI.CustomViewDialog
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.TextSpanUtils
import com.ch999.product.R
import com.ch999.product.data.GovernmentCouponWindowBean
import com.ch999.product.databinding.DialogProductDetailGovernmentCouponBinding
import com.ch999.product.databinding.ItemProductDetailGovernmentCouponBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ch999.lib.common.extension.ContextExtensions
import image.ImageLoader

class ProductGovernmentCouponDialog(private val context: Context) : CustomViewDialog(context) {

    private val binding = DialogProductDetailGovernmentCouponBinding
        .inflate(LayoutInflater.from(context))

    /**
     * Created lazily and attached to the list on the first successful bindData call.
     */
    private val adapter by lazy { StepAdapter() }

    init {
        binding.rvSteps.layoutManager = LinearLayoutManager(context)
        binding.btnClose.setOnClickListener { dismiss() }
        setDialogWidth(context.resources.displayMetrics.widthPixels)
        setDialogHeight(TextSpanUtils.getDialogHeight(context))
        setGravity(0)
        setCustomView(binding.root)
        create()
    }

    fun bindData(bean: GovernmentCouponWindowBean?) {
        // When the bean is null or its step list is null or empty, the call returns without
        // showing the dialog and leaves the previous content in place.
        if (bean == null) return
        val stepList = bean.stepList
        if (stepList.isNullOrEmpty()) return
        binding.tvTitle.text = bean.title.orEmpty()
        // The adapter is attached only once, so repeated calls refill the same adapter.
        if (binding.rvSteps.adapter == null) {
            binding.rvSteps.adapter = adapter
        }
        adapter.setList(bean.stepList)
        show()
    }

    class StepAdapter : BaseQuickAdapter<GovernmentCouponWindowBean.Step, BaseViewHolder>(
        R.layout.item_product_detail_government_coupon,
        null
    ) {
        override fun convert(holder: BaseViewHolder, item: GovernmentCouponWindowBean.Step) {
            val binding = ItemProductDetailGovernmentCouponBinding.bind(holder.itemView)
            // Type 1 marks the current step. It gets the red text and tint, and every other step
            // uses the dark font colour.
            val isCurrentStep = item.type == 1
            val themeColor = ContextExtensions.getColorCompat(context, if (isCurrentStep) R.color.es_red1 else R.color.font_dark)

            binding.tvStepIndex.setTextColor(themeColor)
            binding.tvStepIndex.setBackgroundColor(if(isCurrentStep)Color.parseColor("#14f21c1c") else Color.parseColor("#14333333"))
            binding.tvStepTitle.setTextColor(themeColor)
            // Numbering is one-based, so position 0 shows "1".
            binding.tvStepIndex.text = "${holder.absoluteAdapterPosition + 1}"
            binding.tvStepTitle.text = item.title
            // The connector line is hidden on the last step. With 3 steps, positions 0 and 1 show
            // it and position 2 hides it.
            binding.viewLine.visibility = if (holder.absoluteAdapterPosition < itemCount - 1) View.VISIBLE else View.GONE
            binding.tvTopTip.text = item.topTip
            ImageLoader.load(binding.ivBottomImg, item.bottomImg)

            val product = item.stepProduct
            // The product card is hidden when there is no product or its description is empty. The
            // early return skips binding the card.
            if (product == null || product.desc.isNullOrEmpty()) {
                binding.layoutProduct.visibility = View.GONE
                return
            }

            binding.layoutProduct.visibility = View.VISIBLE
            ImageLoader.load(binding.ivProductImg, product.productImg)
            binding.tvCategory.text = product.category
            binding.tvDesc.text = product.desc
            // The button is hidden when the link is empty, but its listener is still set.
            binding.btnAction.visibility = if (product.receiveLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.btnAction.setOnClickListener {
                // When needShowDialog is set, the link is opened from the confirmation dialog's
                // callback. Otherwise it opens at once.
                if (product.needShowDialog) {
                    TextSpanUtils.showDialog(context, product.dialogInfo, {_,_ ->
                        LinkHelper.openLink(context, product.receiveLink)
                    },null) } else LinkHelper.openLink(context, product.receiveLink)
            }
        }
    }
}
