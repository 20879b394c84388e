/*
 * A bottom dialog for picking a quantity. It shows price and name, keeps the quantity in count,
 * and reports it through onChosen when either buy button is pressed, then closes. Every count
 * change goes through showCount, which clamps the value and keeps the number text and the minus
 * button in step.
 */
package com.ch999.product.detail

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.product.databinding.DialogProductDetailChosenBinding

/**
 * The 已选 dialog of the product detail: price, name and quantity (at least 1). Buy and add to cart
 * hand the chosen quantity to [onChosen] and close.
 */
class ProductChosenDialog(
    context: Context,
    name: String?,
    price: String?,
    private var count: Int,
    private val onChosen: (count: Int) -> Unit
) : Dialog(context) {
    /**
     * Public so the caller can fill further areas of the dialog after construction, such as the
     * SKU, promotion and delivery sections.
     */
    val binding = DialogProductDetailChosenBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.currentPrice.text = if (price.isNullOrEmpty()) "" else "¥$price"
        binding.configInfo.text = name
        showCount(count)
        binding.countReduce.setOnClickListener { showCount(count - 1) }
        binding.countAdd.setOnClickListener { showCount(count + 1) }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.deal.setOnClickListener { choose() }
        binding.dealAddCart.setOnClickListener { choose() }
    }

    private fun showCount(count: Int) {
        // Clamps to 1, so a minus tap at 1 (count - 1 = 0) shows 1 again. The minus button is
        // disabled whenever the count is 1.
        this.count = count.coerceAtLeast(1)
        binding.count.text = this.count.toString()
        binding.countReduce.isEnabled = this.count > 1
    }

    private fun choose() {
        onChosen(count)
        dismiss()
    }
}
