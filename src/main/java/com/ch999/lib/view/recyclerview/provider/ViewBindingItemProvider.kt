/*
 * Lets a multi-type adapter item work with a generated ViewBinding and a typed item.
 * onCreateViewHolder inflates the binding and stores it in the root view's tag. The Any-typed
 * convert reads that tag back, casts the item to itemDataClass and calls the typed convert.
 */
package com.ch999.lib.view.recyclerview.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** An item provider of a multi-type adapter that inflates a ViewBinding and binds items of one class. */
abstract class ViewBindingItemProvider<VB : ViewBinding, T>(override val itemViewType: Int) : BaseItemProvider<Any>() {

    abstract val itemDataClass: Class<T>

    abstract fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun convert(binding: VB, item: T)

    override val layoutId: Int get() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = onCreateBinding(LayoutInflater.from(parent.context), parent)
        // The binding must sit in the tag before any convert call, because convert gets it only
        // from there.
        return BaseViewHolder(binding.root).also { binding.root.tag = binding }
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: Any) {
        // itemDataClass.cast throws ClassCastException when an item of another class reaches this
        // provider.
        convert(helper.itemView.tag as VB, itemDataClass.cast(item))
    }
}
