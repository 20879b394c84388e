/*
 * Starts Glide requests into image views or custom targets. The view-based calls go through
 * Glide.with(view), which ties each request to that view's lifecycle. The drawable calls use the
 * application from Utils.getApp(), so closing a screen does not clear them. The aliases forward to
 * loadImage or load.
 */
package com.scorpio.mylib.utils

import android.view.ViewGroup
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget

/** Loads images through Glide. */
object ImageLoader {
    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Loads [url] into [view], showing [placeholder] meanwhile and on failure. */
    @JvmStatic
    fun load(url: String?, view: ImageView, @DrawableRes placeholder: Int) {
        // One drawable serves as both the placeholder and the error image, so a failed load looks
        // like one still pending.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun load(url: String?, view: ImageView) = loadImage(url, view)

    @JvmStatic
    fun displayImage(url: String?, imageView: ImageView) = loadImage(url, imageView)

    @JvmStatic
    fun loadDrawable(url: String?, target: LoadTarget<Drawable>) {
        Glide.with(Utils.getApp()).load(url).into(target)
    }

    /** Receives a loaded resource or the failure. */
    abstract class LoadTarget<T : Any> : CustomTarget<T>() {
        /**
         * Left empty so that subclasses need only implement onResourceReady.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    @JvmStatic
    fun loadWithPlaceholder(url: String?, view: ImageView, placeholder: Int) = load(url, view, placeholder)

    /** Full width, with the height following the image's aspect. */
    @JvmStatic
    fun loadAdjustHeight(view: ImageView, url: String?) {
        // With bounds adjusting and a wrap-content height, the view takes its height from the
        // image's aspect ratio at its width: a 1000x500 image in a 360 px wide view gets 180 px.
        view.adjustViewBounds = true
        view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        loadImage(url, view)
    }

    @JvmStatic
    fun loadAsDrawable(url: String?, target: CustomTarget<Drawable>) {
        Glide.with(Utils.getApp()).load(url).into(target)
    }

    @JvmStatic
    fun loadAsDrawableWithError(url: String?, error: Int, target: CustomTarget<Drawable>) {
        Glide.with(Utils.getApp()).load(url).error(error).into(target)
    }
}
