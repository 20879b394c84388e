/*
 * Builds a horizontal RecyclerView in code as the floor's root and pages through one image per
 * link in the floor's data. The ViewBinding handed to the base class is a lambda that returns the
 * pager, so binding.root is the pager itself. The inner image adapter is attached to it once, when
 * the holder is built. After that, bindItem only swaps the link list and redraws.
 */
package com.ch999.product.adapter.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scorpio.mylib.utils.ImageLoader

/** The 主图 floor of the product detail: its images (the floor's data, a list of links), one page each. */
class ProDetailMainImgHolder(
    parent: ViewGroup
) : ProDetailBaseHolder<ViewBinding>(
    RecyclerView(parent.context).let { pager ->
        pager.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pager.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        /**
         * Makes scrolling settle on one whole image at a time instead of stopping between two.
         */
        PagerSnapHelper().attachToRecyclerView(pager)
        /**
         * ViewBinding has the single method getRoot, so this lambda implements it by returning the
         * pager.
         */
        ViewBinding { pager }
    }
) {
    private val images = object : RecyclerView.Adapter<BaseViewHolder>() {
        var links: List<String> = emptyList()

        override fun getItemCount() = links.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(ImageView(parent.context).apply {
            // Height is three quarters of the screen width; for example, 1080 px wide gives 1080 *
            // 3 / 4 = 810 px. Each page therefore keeps a 4:3 frame, and the image is cropped to
            // fill it.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.resources.displayMetrics.widthPixels * 3 / 4)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = ImageLoader.loadImage(links[position], holder.itemView as ImageView)
    }.also { (binding.root as RecyclerView).adapter = it }

    override fun bindItem(item: ProDetailFloorBean) {
        // Keeps only String entries. Null data or data that is not a list gives zero pages.
        images.links = (item.data as? List<*>).orEmpty().filterIsInstance<String>()
        images.notifyDataSetChanged()
    }
}
