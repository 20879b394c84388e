/*
 * Sizes each tile's image view to an imgWidth square and loads the attachment's uri into it with
 * Glide. The delete view removes that row and then calls onChanged.
 */
package com.ch999.user.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ch999.user.R
import com.ch999.user.model.SuggestFileInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The feedback attachments as square tiles of [imgWidth] px; a tile's cross removes it. */
class SuggestPicSelectAdapter(
    private val imgWidth: Int,
    private val onChanged: () -> Unit,
) : BaseQuickAdapter<SuggestFileInfoBean, BaseViewHolder>(R.layout.item_suggest_pic) {

    override fun convert(holder: BaseViewHolder, item: SuggestFileInfoBean) {
        val image = holder.getView<ImageView>(R.id.ivSuggestPic)
        image.layoutParams.width = imgWidth
        image.layoutParams.height = imgWidth
        Glide.with(image).load(item.uri).into(image)
        holder.getView<android.view.View>(R.id.tvSuggestDelete).setOnClickListener {
            // The position is read when the tap happens, not at bind time, because earlier
            // removals shift the rows; it is negative while the row is not bound.
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                removeAt(position)
                onChanged()
            }
        }
    }
}
