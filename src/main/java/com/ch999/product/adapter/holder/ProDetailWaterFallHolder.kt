/*
 * Hosts the recommended-products grid inside one detail floor. A two-column RecyclerView is added
 * under the floor's title once, when the holder is made, and each bind only replaces the adapter's
 * list. Scroll movement and scroll-state changes go to ProductWaterWallVideoHelper together with
 * the adapter and layout manager, so the helper can pick the card that plays. A card click opens
 * that product through the floor callback, and a child click toggles mute and redraws that card.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.common.extension.dp
import com.ch999.product.adapter.ProductDetailAdapter
import com.ch999.product.adapter.RecommendProductWaterfallAdapter
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductDetailFloorBinding
import com.ch999.product.helper.ProDetailFloorHelper
import com.ch999.product.helper.ProductWaterWallVideoHelper

/**
 * The 猜你喜欢 floor of the product detail: the recommended products in two columns, scrolling in
 * the floor; ProductWaterWallVideoHelper picks the card whose video plays as the list scrolls.
 */
class ProDetailWaterFallHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback,
    private val vhCallback: ProductDetailAdapter.VHCallback
) : ProDetailBaseHolder<ItemProductDetailFloorBinding>(
    ItemProductDetailFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    val adapter = RecommendProductWaterfallAdapter()
    val recyclerView = RecyclerView(parent.context)
    /**
     * The lifecycle owner comes from the parent's view tree. If none is set, the parent's context
     * is cast to LifecycleOwner, and that cast throws when the context is not one.
     */
    val videoHelper = ProductWaterWallVideoHelper(ViewTreeLifecycleOwner.get(parent) ?: parent.context as LifecycleOwner)

    init {
        val layoutManager = GridLayoutManager(parent.context, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // A fixed 460 dp height makes the inner grid scroll within the floor rather than taking
        // the height of all its cards.
        binding.root.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, 460.dp)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                videoHelper.onListScrolled(adapter, layoutManager)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                videoHelper.onScrollStateChanged(adapter, newState)
            }
        })
        // A ppid that is null or not an integer, such as "abc", is dropped, so that click does
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].ppid?.toIntOrNull()?.let { callback.onProductClick(it, "guessYouLike") }
        }
        // Mute is toggled in the helper as a whole, but only the clicked card is redrawn so that
        // it binds with the new state.
        adapter.setOnItemChildClickListener { _, _, position ->
            videoHelper.toggleMute()
            adapter.notifyItemChanged(position)
        }
    }

    override fun bindItem(item: ProDetailFloorBean) {
        binding.tvFloorTitle.text = "猜你喜欢"
        binding.tvFloorContent.visibility = View.GONE
        // Data that is not a List gives null to setList. The element type of the cast is
        // unchecked, so a list of other items fails only when the adapter reads an item.
        @Suppress("UNCHECKED_CAST")
        adapter.setList(item.data as? List<ProCityDetailEntity.GuessYouLike.Product>)
    }
}
