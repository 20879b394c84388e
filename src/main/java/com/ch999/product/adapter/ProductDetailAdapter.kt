/*
 * Lists the product detail floors, using each floor's itemType as the view type and leaving holder
 * creation to ProDetailFloorHelper. The helper also gets the two web views, either of which may be
 * null, and the callback. Assigning floors redraws the whole list.
 */
package com.ch999.product.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.customize.CustomWebView
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.helper.ProDetailFloorHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The product detail's floor list: each floor through the holder that ProDetailFloorHelper creates. */
class ProductDetailAdapter(
    private val floorHelper: ProDetailFloorHelper,
    private val webViewImgTxt: CustomWebView?,
    private val webViewAfterService: CustomWebView?,
    private val vhCallback: VHCallback
) : RecyclerView.Adapter<BaseViewHolder>() {

    /** What the floor holders ask of the screen that shows them. */
    interface VHCallback

    var floors: List<ProDetailFloorBean> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = floors.size

    override fun getItemViewType(position: Int) = floors[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        floorHelper.createViewHolder(parent, viewType, webViewImgTxt, webViewAfterService, vhCallback)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val floor = floors[position]
        (holder as? ProDetailBaseHolder<*>)?.run {
            bindFloor(floor)
            bindItem(floor)
            applyVisibility(if (floor.visible) View.VISIBLE else View.GONE)
        }
    }
}
