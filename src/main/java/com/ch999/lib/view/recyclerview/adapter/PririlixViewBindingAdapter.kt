/*
 * Adapter whose holders wrap a view binding. onCreateViewHolder asks the subclass for a binding,
 * and onBindViewHolder has the subclass fill it and then wires the row click. setData replaces the
 * whole item list, changing a list passed to the constructor in place, and refreshes every row.
 * data exposes that same list as read-only.
 */
package com.ch999.lib.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.viewholder.PririlixViewBindingViewHolder

/**
 * A list adapter over view bindings: subclasses inflate the binding and fill it from an item.
 */
abstract class PririlixViewBindingAdapter<VB : ViewBinding, T>(
    private val items: MutableList<T> = mutableListOf()
) : RecyclerView.Adapter<PririlixViewBindingViewHolder<VB>>() {

    private var onItemClick: ((T) -> Unit)? = null

    val data: List<T>
        get() = items

    fun setData(list: Collection<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (T) -> Unit) {
        onItemClick = listener
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindItem(binding: VB, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PririlixViewBindingViewHolder<VB> {
        return PririlixViewBindingViewHolder(createBinding(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: PririlixViewBindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, items[position])
        // Called after bindItem; a subclass that overrides it without calling super loses the row
        // click.
        onBindViewHolder(holder)
    }

    /** Runs after the item is bound; the row click reads the position when tapped. */
    open fun onBindViewHolder(holder: PririlixViewBindingViewHolder<VB>) {
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped. A row no longer in the adapter gives
            // -1, so getOrNull returns null and the tap is ignored.
            items.getOrNull(holder.bindingAdapterPosition)?.let { item -> onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
