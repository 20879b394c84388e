package com.scorpio.mylib.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads [url] into [view], showing [placeholder] meanwhile and on failure. */
    @JvmStatic
    fun load(url: String?, view: ImageView, @DrawableRes placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}
