/*
 * Keeps a generated view binding alongside the view holder built on its root view.
 */
package com.ch999.lib.view.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class PririlixViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
