package com.scorpio.mylib.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

/** Glide loading by url. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** A load target that only needs onResourceReady. */
    public abstract static class LoadTarget<T> extends CustomTarget<T> {
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    public static void load(String url, ImageView view) {
        image.ImageLoader.load(view, url);
    }

    public static void loadDrawable(String url, LoadTarget<Drawable> target) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(Utils.getApp()).load(url).into(target);
    }
}
