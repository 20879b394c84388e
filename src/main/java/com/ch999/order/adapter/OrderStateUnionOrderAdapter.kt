/*
 * Shows each related order as a TextView row holding its text, or its subId when text is null. The
 * list is fixed when the adapter is constructed.
 */
package com.ch999.order.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.order.model.bean.OrderDynamicsEntity

/** The orders placed together with this one. */
class OrderStateUnionOrderAdapter(private val orders: List<OrderDynamicsEntity.RelatedOrder>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = orders?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 8, 24, 8) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! holds because a null list reports 0 items, so no position is ever bound.
        val order = orders!![position]
        (holder.itemView as TextView).text = order.text ?: order.subId
    }
}
