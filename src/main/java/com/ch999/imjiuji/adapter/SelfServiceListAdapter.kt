/*
 * Binds each function config to a tile that shows its title and image, then sizes the tile and a
 * square image from the current screen width.
 */
package com.ch999.imjiuji.adapter

import com.ch999.commonUI.DensityUtils
import com.ch999.im.imui.R
import com.ch999.im.imui.databinding.ImChatItemSelfServiceListChildBinding
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scorpio.mylib.utils.ImageLoader

class SelfServiceListAdapter(datas: MutableList<IMWelcomeInfoBean.FunctionConfigsBean>) :
    BaseQuickAdapter<IMWelcomeInfoBean.FunctionConfigsBean, BaseViewHolder>(
        R.layout.im_chat_item_self_service_list_child,
        datas
    ) {
    override fun convert(holder: BaseViewHolder, item: IMWelcomeInfoBean.FunctionConfigsBean) {
        // The binding is rebuilt from the recycled item view on every bind, so nothing is cached
        // in the holder.
        val binding = ImChatItemSelfServiceListChildBinding.bind(holder.itemView)
        binding.title.text = item.title
        ImageLoader.displayImage(item.image, binding.image)

        // Four items per row; the image is a fixed share of the item width
        val width = (context.resources.displayMetrics.widthPixels - DensityUtils.dip2px(context, 71f)) / 4
        binding.root.layoutParams.width = width
        // For example, a 1080 px screen where 71 dp is 213 px gives (1080-213)/4 = 216 px per
        // tile, and an image 136 px square.
        val imageWidth = (width * 0.631f).toInt()
        binding.image.layoutParams.width = imageWidth
        binding.image.layoutParams.height = imageWidth
    }
}
