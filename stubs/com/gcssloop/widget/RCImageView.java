package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for rclayout's RCImageView (not served): a plain image view without the round clip. */
public class RCImageView extends AppCompatImageView {
    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
