/*
 * Both public entry points go through open. It builds a PictureSelector gallery for one mime type,
 * loads previews through the private Glide engine and caps the number of picks. For videos it also
 * caps their length, and it preselects any earlier picks. The selector's result or cancel is
 * passed on to the caller's OnMediaSelectListener.
 */
package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import selector.OnMediaSelectListener
import java.util.ArrayList

/** Opens the picture selector for images or videos and hands the picks to a listener. */
object MediaSelectUtil {

    /**
     * Images pass 0 seconds, so open skips the video-length filter.
     */
    @JvmStatic
    fun selectImages(activity: Activity, selected: List<LocalMedia>?, max: Int, listener: OnMediaSelectListener) =
        open(activity, SelectMimeType.ofImage(), selected, max, 0, listener)

    /** [maxSeconds] bounds the length of the videos offered. */
    @JvmStatic
    fun selectVideos(activity: Activity, selected: List<LocalMedia>?, maxSeconds: Int, max: Int, listener: OnMediaSelectListener) =
        open(activity, SelectMimeType.ofVideo(), selected, max, maxSeconds, listener)

    private fun open(activity: Activity, type: Int, selected: List<LocalMedia>?, max: Int, maxSeconds: Int, listener: OnMediaSelectListener) {
        val model = PictureSelector.create(activity).openGallery(type)
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(max)
        // Only a positive limit filters; 0 or less offers videos of any length.
        if (maxSeconds > 0) model.setFilterVideoMaxSecond(maxSeconds)
        // Earlier picks are handed back so the gallery starts with them selected; null starts with
        // none.
        if (selected != null) model.setSelectedData(selected)
        model.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) = listener.onSelected(result)
            override fun onCancel() = listener.onCancel()
        })
    }

    /**
     * A stateless engine the selector calls to load images; each method loads through Glide bound
     * to the given context.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadGridImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            // Grid cells and album covers load as 200×200 centre-cropped thumbnails, not at full
            // size.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()

        override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
    }
}
