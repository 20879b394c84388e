/*
 * Keeps a list of items and binds each one through a ViewBinding created by the subclass, with a
 * RecyclerView notify call after each change.
 */
package com.ch999.lib.tools.fastsend.base

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<VB : ViewBinding, T : Any>() : RecyclerView.Adapter<BaseViewHolder<VB>>() {
    /**
     * Set only in onCreateViewHolder, so reading it before the first view holder is created
     * throws.
     */
    protected lateinit var context: Context

    private val items: MutableList<T> = mutableListOf()

    /**
     * Returns the backing list itself; changes made through it send no notify call.
     */
    val data: MutableList<T>
        get() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        context = parent.context
        return BaseViewHolder(createBinding(context, parent))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        bindItem(holder.binding, items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(list: Collection<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    open fun addData(list: Collection<T>) {
        // The old size is where new rows start: with 3 items, adding 2 notifies positions 3 to 4.
        val size = items.size
        items.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    open fun addData(item: T) {
        val size = itemCount
        items.add(item)
        notifyItemInserted(size)
    }

    /**
     * An out-of-range position throws from removeAt before any notify.
     */
    open fun remove(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    abstract fun createBinding(context: Context, parent: ViewGroup): VB
    abstract fun bindItem(binding: VB, data: T, position: Int)

}
