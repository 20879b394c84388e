package com.ch999.lib.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.viewholder.PririlixViewBindingViewHolder

/** A list adapter whose rows are ViewBindings. */
abstract class PririlixViewBindingAdapter<VB : ViewBinding, T>(
    private val items: MutableList<T> = mutableListOf()
) : RecyclerView.Adapter<PririlixViewBindingViewHolder<VB>>() {

    val data: List<T> get() = items

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindItem(binding: VB, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PririlixViewBindingViewHolder(createBinding(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: PririlixViewBindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, items[position])
    }

    override fun getItemCount() = items.size
}
