package com.ch999.product.adapter

import com.ch999.product.R
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.helper.VideoPlayerHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scorpio.mylib.utils.ImageLoader

/** The recommended products of the detail's waterfall; a card with a video plays it when asked. */
class RecommendProductWaterfallAdapter :
    BaseQuickAdapter<ProCityDetailEntity.GuessYouLike.Product, BaseViewHolder>(R.layout.item_recommend_product_waterfall) {

    init {
        addChildClickViewIds(R.id.tv_video_state)
    }

    override fun convert(holder: BaseViewHolder, item: ProCityDetailEntity.GuessYouLike.Product) {
        ImageLoader.loadImage(item.imagePath, holder.getView(R.id.iv_product))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_price, "¥${item.price.orEmpty()}")
        val player = VideoPlayerHolder.controller.player
        // Playing needs both the shared video tag and this card's index, since a position alone
        // could match a video started under another tag.
        val playing = player.getPlayTag() == ProductWaterFallMainImgAdapter.videoTag() &&
            player.getPlayPosition() == data.indexOf(item)
        holder.setGone(R.id.tv_video_state, item.videoUrl.isNullOrEmpty())
        holder.setText(R.id.tv_video_state, if (!playing) "视频" else if (player.isMute()) "播放中 静音" else "播放中")
    }

    /** Plays the video of the card at [position], if it has one. */
    fun playVideo(position: Int) {
        val url = data.getOrNull(position)?.videoUrl
        if (url.isNullOrEmpty()) return
        VideoPlayerHolder.controller.play(ProductWaterFallMainImgAdapter.videoTag(), position, url)
        // Redraws the card so its label changes from 视频 to 播放中.
        notifyItemChanged(position)
    }

    /** The card at [position] stopped playing: shows it still. */
    fun stopVideo(position: Int) {
        // An out-of-range position is ignored instead of being passed to notifyItemChanged.
        if (position in data.indices) notifyItemChanged(position)
    }

}
