/*
 * Shows an order's delivery nodes as one plain TextView row each. setDynamicsNodes replaces the
 * whole list and redraws every row.
 */
package com.ch999.order.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.order.model.bean.OrderDynamicsEntity

/** The order's delivery nodes, newest first as the server sends them: time and what happened. */
class DeliveryDetailAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var nodes: List<OrderDynamicsEntity.DynamicsNode> = emptyList()

    fun setDynamicsNodes(nodes: List<OrderDynamicsEntity.DynamicsNode>?) {
        // A null list becomes empty, so the count is 0 and no row is bound.
        this.nodes = nodes.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = nodes.size

    /**
     * setPadding takes pixels, so these 8-pixel gaps shrink on denser screens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(0, 8, 0, 8) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null time or title is dropped rather than printed. A node with time "10:00" and title
        // "Signed" shows "10:00  Signed", and one with only a title shows just the title.
        val node = nodes[position]
        (holder.itemView as TextView).text = listOfNotNull(node.time, node.title).joinToString("  ")
    }
}
