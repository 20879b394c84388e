/*
 * Binds the deposit floor by handing the floor's bar items to the shared deposit-bar binding
 * helper.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailAppointmentBinding
import com.ch999.product.helper.bindDepositBarItems

/** The 定金 floor of the product detail: the steps of the deposit purchase. */
class ProDetailDownPaymentHolder(
    parent: ViewGroup
) : ProDetailBaseHolder<ItemProductDetailAppointmentBinding>(
    ItemProductDetailAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    /**
     * Data that is not a ProDownPayment passes null as the item list.
     */
    override fun bindItem(item: ProDetailFloorBean) = binding.bindDepositBarItems((item.data as? ProDownPayment)?.barItems)
}
