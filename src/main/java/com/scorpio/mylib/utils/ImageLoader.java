package com.scorpio.mylib.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into views (Glide). */
public class ImageLoader {

    public static void displayImage(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }
}
