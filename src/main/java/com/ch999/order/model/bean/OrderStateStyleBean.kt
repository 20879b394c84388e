package com.ch999.order.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the order status list: [itemType] 0 order content, 1 recommend title, 2 recommended product. */
class OrderStateStyleBean(override val itemType: Int, val bean: Any) : MultiItemEntity
