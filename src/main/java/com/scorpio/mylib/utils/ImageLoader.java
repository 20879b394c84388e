package com.scorpio.mylib.utils;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.scorpio.mylib.Tools.StringUtils;
import config.AppConfig;

/** Loads images through Glide. */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        if (StringUtils.isEmpty(url)) return;
        Glide.with(view).load(url).into(view);
    }

    public static void loadWithPlaceholder(String url, ImageView view, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Full width, with the height following the image's aspect. */
    public static void loadAdjustHeight(ImageView view, String url) {
        view.setAdjustViewBounds(true);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        load(url, view);
    }

    public static void loadAsDrawable(String url, CustomTarget<Drawable> target) {
        Glide.with(AppConfig.app()).load(url).into(target);
    }

    public static void loadAsDrawableWithError(String url, int error, CustomTarget<Drawable> target) {
        Glide.with(AppConfig.app()).load(url).error(error).into(target);
    }
}
