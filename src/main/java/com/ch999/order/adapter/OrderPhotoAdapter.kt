/*
 * Lays out one fixed-size square image per product in the order. setProducts swaps in the new
 * list, with null becoming empty, and redraws every tile.
 */
package com.ch999.order.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.order.R
import com.ch999.order.model.bean.OrderDynamicsEntity
import com.scorpio.mylib.utils.ImageLoader

/** The order's product photos in a row; a product without image shows a plain tile. */
class OrderPhotoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var products: List<OrderDynamicsEntity.ProductsBean> = emptyList()

    fun setProducts(products: List<OrderDynamicsEntity.ProductsBean>?) {
        this.products = products.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The tile is 60 dp converted to pixels and truncated; at density 3.0 it is 180 px square.
        val size = (60 * context.resources.displayMetrics.density).toInt()
        val image = ImageView(context).apply {
            // The right margin is an eighth of the tile, so at density 3.0 it is 180 / 8 = 22 px
            // after integer division.
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { rightMargin = size / 8 }
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The placeholder colour stays as the background, so any tile without a drawable shows
            // it.
            setBackgroundResource(R.color.buy_placeholder)
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        val path = products[position].imagePath
        // Holders are reused, so the drawable must be cleared here. Otherwise a product with no
        // path would show the photo of the product bound before it.
        if (path.isNullOrEmpty()) image.setImageDrawable(null) else ImageLoader.loadImage(path, image)
    }
}
