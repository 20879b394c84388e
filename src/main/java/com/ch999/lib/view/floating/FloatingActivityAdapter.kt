/*
 * Shows FloatingActivityData items as rows holding a title and a remove button. Tapping remove
 * looks up the row's item by the holder's current adapter position and passes it to
 * SwipeBackFacade.removeFloatingActivity.
 */
package com.ch999.lib.view.floating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.lib.view.activity.FloatingActivityData
import com.ch999.lib.view.recyclerview.adapter.PririlixViewBindingAdapter
import com.ch999.lib.view.recyclerview.viewholder.PririlixViewBindingViewHolder
import com.ch999.lib.view.swipeback.SwipeBackFacade
import com.ch999.lib.view.swipeback.databinding.FloatingActivityItemBinding

class FloatingActivityAdapter :
    PririlixViewBindingAdapter<FloatingActivityItemBinding, FloatingActivityData>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FloatingActivityItemBinding {
        return FloatingActivityItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: PririlixViewBindingViewHolder<FloatingActivityItemBinding>) {
        super.onBindViewHolder(holder)
        // The listener resolves the item at click time rather than capturing it at bind, so a row
        // moved by earlier removals still removes its current item.
        holder.binding.btnRemove.setOnClickListener { onItemClick(holder, it) }
    }

    private fun onItemClick(holder: PririlixViewBindingViewHolder<FloatingActivityItemBinding>, view: View){
        // getOrNull skips the click when the position is -1 (NO_POSITION, e.g. mid-removal) or
        // past the end of data.
        data.getOrNull(holder.adapterPosition)?.apply {
            SwipeBackFacade.removeFloatingActivity(this)
        }
    }

    override fun bindItem(binding: FloatingActivityItemBinding, item: FloatingActivityData) {
        binding.tvTitle.text = item.title
    }

}
