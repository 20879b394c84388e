/*
 * Fills an order-suggestion chat card and hands its send button to the implementer.
 * bindOrderReadySendMessage parses the message extras and binds only when they yield an
 * EBOrderReadySend; image loading and the click action are left to the implementer's loadImage and
 * onClickOrderReadySend.
 */
package com.torvinor.bauhinia.controller

import android.widget.ImageView
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBOrderReadySend
import com.torvinor.bauhinia.db.message.Text
import com.ch999.im.imui.databinding.ImChatItemOrderReadySendBinding
import com.ch999.im.imui.viewholder.OrderReadySendViewHolder

interface ImOrderReadySendMessageBinder {
    fun bindOrderReadySend(
        item: EBOrderReadySend,
        binding: ImChatItemOrderReadySendBinding
    ) {
        binding.ivOrderImage.loadImage(item.image)
        // A null id or type name shows the label with an empty value.
        binding.tvOrderId.text = "您可能想咨询该订单，单号：${item.id ?: ""}"
        binding.tvOrderName.text = item.name
        binding.tvOrderType.text = "订单类型：${item.orderTypeName ?: ""}"
        binding.tvOrderPrice.text = item.price
        binding.tvSendOrder.text = "发送订单"
        binding.tvSendOrder.setOnClickListener {
            onClickOrderReadySend(item)
        }
    }
    fun bindOrderReadySendMessage(
        msg: IMessage,
        holder: OrderReadySendViewHolder
    ) {
        // Messages that are not text or have no extras leave the holder as it was.
        if (Text.checkIsTextAndExtraNotNull(msg)) {
            val bean = Text.parserExtras(msg)
            if (bean is EBOrderReadySend) {
                bindOrderReadySend(bean, holder.binding)
            }
        }
    }

    fun ImageView?.loadImage(url: String?)
    fun onClickOrderReadySend(item: EBOrderReadySend)
}
